/*
 * Declares every action bar operation a concrete bar must supply: opening, closing and
 * invalidating the options menu, collapsing an action view, key and menu-key handling, home-as-up
 * and home-button options, the window title, animations and lifecycle calls. It holds no state and
 * no code, so all behaviour and any call order come from the subclass.
 */
package actionbar;

import android.content.Context;
import android.view.KeyEvent;

/**
 * The action bar contract that ToolbarActionBar fills in, with the members it overrides.
 */
public abstract class AbstractActionBar {

    /**
     * Told when the options menu is shown or hidden.
     */
    public interface MenuVisibilityListener {
        void onMenuVisibilityChanged();
    }

    public abstract boolean closeOptionsMenu();

    public abstract boolean collapseActionView();

    /**
     * Receives the new visibility as a flag, while MenuVisibilityListener's callback takes no
     * argument.
     */
    public abstract void dispatchMenuVisibilityChanged(boolean visible);

    public abstract int getDisplayOptions();

    public abstract Context getContext();

    public abstract boolean invalidateOptionsMenu();

    public abstract void onConfigurationChanged();

    public abstract void onDestroy();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract boolean onMenuKeyEvent(KeyEvent event);

    public abstract boolean openOptionsMenu();

    public abstract void setDefaultDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setWindowTitle(CharSequence title);
}
