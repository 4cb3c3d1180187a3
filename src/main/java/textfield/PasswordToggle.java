/*
 * Abstract pairing of the masked field with a refresh hook that subclasses implement.
 */
package textfield;

import android.widget.EditText;

/**
 * Holds the field whose password masking ToggleClickListener switches, then tells the holder.
 */
public abstract class PasswordToggle {
    public EditText editText;

    public abstract void updateState();
}
