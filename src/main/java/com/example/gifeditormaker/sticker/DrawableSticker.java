/*
 * Draws a drawable as a sticker whose box is the drawable's intrinsic size. realBounds is worked
 * out once from the drawable given to the constructor, and drawContent stretches the drawable over
 * it. release drops the drawable, after which the sticker has size 0 and draws nothing.
 */
package com.example.gifeditormaker.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A sticker showing a drawable (a picked sticker bitmap) at its intrinsic size. */
public class DrawableSticker extends Sticker {
    public Drawable drawable;
    public final Rect realBounds;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
        }
    }

    /** The bitmap stays with the sticker grid that owns it; only the reference is dropped. */
    @Override
    public void release() {
        drawable = null;
    }
}
