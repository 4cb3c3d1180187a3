/*
 * Holds one item's content box and the matrix that places that box on the view. Subclasses supply
 * the size and the drawing. The geometry helpers here map the box through the matrix, or map a
 * view point back through its inverse. StickerView uses them for the border, the icon positions
 * and hit testing.
 */
package com.example.gifeditormaker.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * One item on the StickerView. Its content is drawn in its own 0..width x 0..height box, which the
 * matrix moves, scales and rotates onto the view. The flips mirror the content about its centre
 * before the matrix is applied, so they are kept apart from the matrix.
 */
public abstract class Sticker {
    /**
     * Maps the content box to view coordinates; StickerView replaces or post-multiplies it on
     * every add, drag, zoom and resize.
     */
    public final Matrix matrix = new Matrix();
    public boolean isFlippedHorizontally;
    public boolean isFlippedVertically;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in the sticker's own box. */
    protected abstract void drawContent(Canvas canvas);

    /** Draws the sticker through its matrix and flips. */
    public void draw(Canvas canvas) {
        // The save and restore pair keeps this sticker's matrix and flip from leaking into the
        // next sticker drawn on the same canvas.
        canvas.save();
        canvas.concat(matrix);
        if (isFlippedHorizontally || isFlippedVertically) {
            // Scaling by -1 about the box centre mirrors the content in place: with width 100, a
            // point at x 10 lands at x 90, so the box, and with it contains and the corners, is
            // unchanged.
            canvas.scale(isFlippedHorizontally ? -1.0f : 1.0f, isFlippedVertically ? -1.0f : 1.0f,
                    getWidth() / 2.0f, getHeight() / 2.0f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /** Drops what the sticker holds once it has left the view. */
    public void release() {
    }

    /** The four corners on the view: left-top, right-top, left-bottom, right-bottom (x, y pairs). */
    public float[] getMappedCorners() {
        float w = getWidth();
        float h = getHeight();
        // The order left-top, right-top, left-bottom, right-bottom fixes the indices: corner n has
        // x at 2n and y at 2n + 1, which StickerIcon's gravity values rely on.
        float[] points = {0.0f, 0.0f, w, 0.0f, 0.0f, h, w, h};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenter() {
        float[] point = {getWidth() / 2.0f, getHeight() / 2.0f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** True when the view point (x, y) lies on the sticker. */
    public boolean contains(float x, float y) {
        // The view point is mapped back into the content box and tested there, so rotated and
        // scaled stickers are hit-tested by their true shape. A matrix that cannot be inverted,
        // such as one scaled to 0, makes the sticker untouchable.
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0.0f && point[0] <= getWidth() && point[1] >= 0.0f && point[1] <= getHeight();
    }
}
