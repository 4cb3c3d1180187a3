/*
 * Takes no argument, so the chosen rating is not passed on.
 */
package callbacks;

/**
 * RateDialog's callback: told each time the user confirms a rating.
 */
public interface ScreenEventCallback {
    void onScreenEvent();
}
