/*
 * Stateless scaling helpers: resize stretches to an exact size, and cover fills a new frame while
 * keeping the aspect ratio.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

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
        // The aspect ratio is not kept, so 1280x720 resized to 720x720 squeezes the width.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * A width x height ARGB_8888 frame that the bitmap covers, centred, scaled by the larger factor
     * with the overflow cropped, as the trimmer makes its 720x720 frames.
     */
    public static Bitmap cover(Bitmap bitmap, int width, int height) {
        // For 1280x720 into 720x720, scale = max(0.5625, 1) = 1, which gives left = -280 and top =
        // 0, so 280 pixels are cut from each side.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        float left = (width - scale * bitmap.getWidth()) / 2f;
        float top = (height - scale * bitmap.getHeight()) / 2f;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawBitmap(bitmap, null, new RectF(left, top, left + scale * bitmap.getWidth(), top + scale * bitmap.getHeight()), null);
        return frame;
    }
}
