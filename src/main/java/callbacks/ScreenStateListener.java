/*
 * Has no parameters; the receiver gets no rating value.
 */
package callbacks;

/**
 * RateDialog's listener: told when the confirmed rating is below the dialog's threshold.
 */
public interface ScreenStateListener {
    void onScreenStateChanged();
}
