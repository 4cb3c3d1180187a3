/*
 * The int overload is a default method, so implementers write only the float one, and int callers
 * need no cast.
 */
package listener;

/**
 * Told the video position, in milliseconds, while the trimmer plays or seeks.
 */
public interface PositionChangeListener {
    void onPositionChanged(float position);

    /**
     * VideoView reports whole milliseconds; they are passed on as a float position.
     */
    default void onPositionChanged(int position) {
        onPositionChanged((float) position);
    }
}
