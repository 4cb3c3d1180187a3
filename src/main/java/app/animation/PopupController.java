/*
 * Keeps the drop-down field and the last reported showing state; a subclass decides what a state
 * change or a click does.
 */
package app.animation;

import android.widget.AutoCompleteTextView;

/**
 * Owner of a drop-down field: DispatchRunnable reports the popup's showing state to it, and
 * PermissionClickListener forwards clicks to it.
 */
public abstract class PopupController {
    public AutoCompleteTextView popupWindow;
    public boolean lastPopupShowing;

    public abstract void updateState(boolean popupShowing);

    public abstract void handleClick();
}
