/*
 * Holds one corner control's drawable, its corner (gravity) and its view position, and draws it
 * and hit-tests it. StickerView writes x, y and radius from the current sticker's mapped corners
 * before both drawing and touch handling. On a hit it hands the gesture to iconEvent.
 */
package com.example.gifeditormaker.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/** A control drawn at one corner of the current sticker; a touch on it runs its iconEvent. */
public class StickerIcon {
    /**
     * The gravity values double as corner indices into Sticker.getMappedCorners, with x at 2 *
     * gravity.
     */
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    public final Drawable drawable;
    public final int gravity;
    public StickerIconEvent iconEvent;
    /** Centre on the view, set from the current sticker's corner before each draw and touch. */
    public float x;
    public float y;
    public float radius;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void draw(Canvas canvas, Paint backgroundPaint) {
        // The icon is drawn as a filled circle, with the drawable stretched over the square around
        // it; the square's edges are cut to whole pixels.
        canvas.drawCircle(x, y, radius, backgroundPaint);
        if (drawable != null) {
            drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
            drawable.draw(canvas);
        }
    }

    public boolean isHit(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        // The hit test is a circle compared on squared distances: with radius 28, a touch 20 px
        // right and 20 px down gives 800 > 784, a miss.
        return dx * dx + dy * dy <= radius * radius;
    }
}
