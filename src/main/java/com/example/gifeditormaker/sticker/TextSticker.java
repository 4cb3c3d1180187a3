/*
 * Draws a background drawable with text laid out inside textRect. The layout is built lazily in
 * drawContent. The text, sizes, spacing, letter spacing, typeface, rect and alignment are hashed
 * into a key, and any change to them brings a new layout on the next draw. resizeText picks the
 * largest text size that fits, and at the smallest size it cuts the text with an ellipsis.
 */
package com.example.gifeditormaker.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import java.util.Objects;

/**
 * A sticker showing text over a background drawable. The text is laid out with a StaticLayout in
 * textRect and shrunk from maxTextSize towards minTextSize until it fits; the text tools write the
 * paint and the spacing fields directly, and the next draw lays the text out again.
 */
public class TextSticker extends Sticker {
    public final Context context;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Drawable drawable;
    public final Rect realBounds = new Rect();
    public final Rect textRect = new Rect();
    public String text;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public StaticLayout staticLayout;
    public float maxTextSize;
    public float minTextSize;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra;
    public float shadowRadius;
    public int shadowColor;
    /** What the current staticLayout was built from; a change lays the text out again. */
    private int layoutKey;

    public TextSticker(Context context) {
        this.context = context;
        // The size limits are fixed in sp, so their pixel values follow the display's density and
        // font scale; at a factor of 2 they are 12 px and 64 px.
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6.0f, context.getResources().getDisplayMetrics());
        this.maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32.0f, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(maxTextSize);
    }

    @Override
    public int getWidth() {
        // The sticker's box is the background drawable's intrinsic size, so without a drawable it
        // has size 0 and addStickerImmediately leaves it at the view's corner.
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
        if (text == null) {
            return;
        }
        // The layout is rebuilt only when the key differs from the last build. The key is saved
        // after resizeText, so a text shortened with an ellipsis there is already part of it.
        if (staticLayout == null || layoutKey != currentLayoutKey()) {
            resizeText();
            layoutKey = currentLayoutKey();
        }
        // When resizeText returned early before any layout existed (empty text or empty rect),
        // only the background is drawn.
        if (staticLayout == null) {
            return;
        }
        canvas.save();
        // The text block is centred vertically in textRect: with top 20, height 100 and a layout
        // 60 high, it is drawn from y 40.
        canvas.translate(textRect.left, textRect.top + (textRect.height() - staticLayout.getHeight()) / 2.0f);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    private int currentLayoutKey() {
        // The text size is left out because resizeText itself sets it, and putting it in would
        // change the key on every build.
        return Objects.hash(text, maxTextSize, minTextSize, lineSpacingMultiplier, lineSpacingExtra,
                textPaint.getLetterSpacing(), textPaint.getTypeface(), textRect, alignment);
    }

    /**
     * Lays the text out in textRect: from maxTextSize down in steps of 2 px to minTextSize until it
     * fits the rect's height; text still too tall at the minimum is cut after the last whole line
     * and ended with an ellipsis.
     */
    public void resizeText() {
        int availableHeight = textRect.height();
        int availableWidth = textRect.width();
        if (text == null || text.length() == 0 || availableHeight <= 0 || availableWidth <= 0 || maxTextSize <= 0.0f) {
            return;
        }
        float textSize = maxTextSize;
        textPaint.setTextSize(textSize);
        // The fitting passes use ALIGN_NORMAL because alignment does not change the layout's
        // height; the chosen alignment is applied only to the final layout.
        StaticLayout layout = newLayout(text, availableWidth, Layout.Alignment.ALIGN_NORMAL);
        while (layout.getHeight() > availableHeight && textSize > minTextSize) {
            // Clamping to minTextSize makes the last step land exactly on the minimum. From 64 px
            // with a 12 px minimum, the sizes tried are 64, 62, ... down to 12. That is why the
            // exact == test below holds.
            textSize = Math.max(textSize - 2.0f, minTextSize);
            textPaint.setTextSize(textSize);
            layout = newLayout(text, availableWidth, Layout.Alignment.ALIGN_NORMAL);
        }
        if (textSize == minTextSize && layout.getHeight() > availableHeight) {
            int lastLine = layout.getLineForVertical(availableHeight) - 1;
            // When not even the first line fits, the text is laid out uncut and overflows the
            // rect.
            if (lastLine >= 0) {
                int lineStart = layout.getLineStart(lastLine);
                int lineEnd = layout.getLineEnd(lastLine);
                float ellipsisWidth = textPaint.measureText("\u2026");
                // Characters are dropped from the end of the kept line until the line plus the
                // ellipsis fits the width.
                while (lineEnd > lineStart
                        && textPaint.measureText(text, lineStart, lineEnd) + ellipsisWidth > availableWidth) {
                    lineEnd--;
                }
                // The field itself is overwritten, so everything after the cut is gone from text,
                // not just hidden.
                text = text.substring(0, lineEnd) + "\u2026";
            }
        }
        staticLayout = newLayout(text, availableWidth, alignment);
    }

    private StaticLayout newLayout(String source, int width, Layout.Alignment layoutAlignment) {
        // Every layout shares textPaint, so it is drawn with whatever size the last fitting pass
        // set on the paint; font padding is included in the heights that were compared.
        return StaticLayout.Builder.obtain(source, 0, source.length(), textPaint, width)
                .setAlignment(layoutAlignment)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setIncludePad(true)
                .build();
    }
}
