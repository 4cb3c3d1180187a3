/*
 * Pairs the field to clear with the callback that runs afterwards; a subclass supplies the
 * callback.
 */
package app.animation;

import android.widget.EditText;

/**
 * Holds an input field that ActionClickListener clears, then tells the holder.
 */
public abstract class ClearableInputHolder {
    public EditText input;

    public abstract void onInputCleared();
}
