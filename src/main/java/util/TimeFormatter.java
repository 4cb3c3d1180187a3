/*
 * Stateless helper with one formatting method.
 */
package util;

import java.util.Locale;

/**
 * Formats trimmer times for the selection label.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /**
     * A time in milliseconds as seconds with one decimal: 2500 gives "2.5".
     */
    public static String format(float timeMs) {
        // Locale.US makes the decimal point a '.' on every device; 59999 ms rounds up to "60.0".
        return String.format(Locale.US, "%.1f", timeMs / 1000f);
    }
}
