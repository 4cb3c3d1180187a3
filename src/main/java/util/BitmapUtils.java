package util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers for the frame editor.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * A copy of bitmap scaled to exactly width x height, filtered.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
