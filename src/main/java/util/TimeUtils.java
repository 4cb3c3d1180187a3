/*
 * Holds the milliseconds-per-second factor in a static field; the class cannot be instantiated.
 */
package util;

/**
 * Time units for the video list.
 */
public final class TimeUtils {
    /** Milliseconds in a second. */
    public static int unit = 1000;

    private TimeUtils() {
    }
}
