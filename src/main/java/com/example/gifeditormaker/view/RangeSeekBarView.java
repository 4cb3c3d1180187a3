/*
 * Draws a two-thumb range selector over a frame strip and turns finger drags into thumb positions.
 * Each Thumb carries a pixel position (value) and a percentage (offset). The first onMeasure puts
 * the left thumb at 0 and the right at usableWidth. onTouchEvent picks a thumb on press, moves and
 * clamps it on drag, and reports release. updateThumbPosition turns the new pixel value into a
 * percentage and tells each registered RangeChangeListener, while updateThumbValue goes from
 * percentage to pixels for callers.
 */
package com.example.gifeditormaker.view;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.aptlogics.video_gif_maker_and_gif_editor.R;

import listener.RangeChangeListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import app.gif.trimmer.Thumb;

public final class RangeSeekBarView extends View {
    /**
     * Raw list iterated as RangeChangeListener; while it is null, no callback of any kind fires.
     */
    public ArrayList listeners;
    public float maxValue;
    /**
     * Gap pushThumbs keeps between the dragged thumb and the thumb it pulls along.
     */
    public float minDistance;
    public final Paint shadowPaint = new Paint();
    /**
     * Measured width from onMeasure; the right shade ends at this width minus thumbWidth.
     */
    public int viewWidth;

    /**
     * True from the constructor until the first onMeasure, so the thumbs are placed once and later
     * measure passes keep the user's positions.
     */
    public boolean needsLayout;
    public float thumbWidth;
    public float thumbHeight;
    public List<Thumb> thumbs;
    public final Paint linePaint = new Paint();
    /**
     * viewWidth minus thumbWidth: the largest pixel value a thumb may take and the divisor in
     * every percentage conversion.
     */
    public float usableWidth;
    /**
     * Index of the thumb under the finger, or -1 after a press that hit none.
     */
    public int selectedIndex;

    public int frameHeight;

    /**
     * Both call sites pass the left thumb first and the right thumb second; isLeftPressed says
     * which of them the finger holds.
     */
    public final void pushThumbs(Thumb pressedThumb, Thumb otherThumb, float distance, boolean isLeftPressed) {
        if (isLeftPressed) {
            // Left thumb moving left pulls the right thumb to minDistance past its new spot.
            // Example: left 300, right 600, minDistance 50, distance -20: 580-300=280 > 50, so
            // right becomes 330.
            if (distance < 0 && (otherThumb.value + distance) - pressedThumb.value > minDistance) {
                otherThumb.value = pressedThumb.value + distance + minDistance;
                updateThumbPosition(1, otherThumb.value);
            }
        } else if (distance > 0 && (otherThumb.value + distance) - pressedThumb.value  > minDistance) {
            pressedThumb.value = (otherThumb.value + distance) - minDistance;
            updateThumbPosition(0, pressedThumb.value);
        }
    }

    /**
     * Stores the pixel value, turns it into a percentage corrected for thumb width, saves that as
     * offset and reports it through onThumbMoved.
     */
    public final void updateThumbPosition(int index, float value) {
        getThumbs().get(index).value = value;
        if (index<getThumbs().size() && !getThumbs().isEmpty()){
            Thumb thumb = getThumbs().get(index);
            // Pixel position to percentage, corrected by the thumb width
            float thumbOffset = (thumb.value * (float) 100) / usableWidth;
            if (index == 0) {
                // The /100*100 cancels, so the left offset is multiplied by 1 +
                // thumbWidth/usableWidth. Example: usableWidth 900, thumbWidth 100, value 450 give
                // 50, then 50+100*50/900 ≈ 55.56.
                float notHalfWidth = thumbWidth;
                thumbOffset = (thumbOffset + ((notHalfWidth * thumbOffset) / (float) 100 * (float) 100) / usableWidth);
            } else {
                // The right offset loses thumbWidth*(100-offset)/usableWidth; the same numbers
                // give 50-5.56 ≈ 44.44.
                float notHalfWidth = thumbWidth;
                thumbOffset = (thumbOffset - ((notHalfWidth * ((float) 100 - thumbOffset)) / (float) 100 * (float) 100) / usableWidth);
            }
            thumb.offset = thumbOffset;
            if (listeners != null) {
                for (RangeChangeListener listener: (Iterable<RangeChangeListener>) listeners) {
                    listener.onThumbMoved(this, index, thumbOffset);
                }
            }
        }
        invalidate();
    }

    /**
     * Stores a percentage and rebuilds the pixel value from it; unlike updateThumbPosition, it
     * tells no listener.
     */
    public final void updateThumbValue(int index, float offset) {
        getThumbs().get(index).offset = offset;
        if (index<getThumbs().size() && !getThumbs().isEmpty()){
            Thumb thumb = getThumbs().get(index);
            // Percentage back to pixel position, corrected by the thumb width
            float thumbValue = ((usableWidth * (float) thumb.offset) / (float) 100);
            // Example with usableWidth 900 and thumbWidth 100 at offset 50: the left thumb gets
            // 450-50 = 400 and the right thumb 450+50 = 500.
            if (index == 0) {
                float notHalfWidth = thumbWidth;
                thumbValue = thumbValue - (notHalfWidth * (float) thumb.offset) / (float) 100;
            } else {
                float notHalfWidth = thumbWidth;
                thumbValue = thumbValue + (notHalfWidth * ((float) 100 - (float) thumb.offset)) / (float) 100;
            }
            thumb.value = thumbValue;
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The shade pass runs before the bitmap pass, so the thumbs are drawn above the shade.
        if (!getThumbs().isEmpty()){
            for (Thumb thumb: getThumbs()) {
                int index = thumb.index;
                Paint paint = shadowPaint;
                Rect rect;
                if(index==0){
                    float leftx = thumb.value + getPaddingLeft() ;
                    if(leftx > 0){
                        // Left shade spans x = thumbWidth to the left thumb's position plus
                        // thumbWidth; with no padding, a left thumb at 0 draws none.
                        rect = new Rect((int) thumbWidth, 0, (int) (leftx+thumbWidth), frameHeight);
                    }else{
                        continue;
                    }
                }else{
                    float rightx = thumb.value - getPaddingRight() ;
                    if(rightx < usableWidth){
                        // Right shade spans from the right thumb's position to viewWidth minus
                        // thumbWidth and is skipped once rightx reaches usableWidth.
                        rect = new Rect((int) rightx, 0, (int) (viewWidth - thumbWidth), frameHeight);
                    }else{
                        continue;
                    }
                }
                canvas.drawRect(rect, paint);
            }
        }
        if (!getThumbs().isEmpty()) {
            for (Thumb thumb: getThumbs()) {

                if (thumb.index == 0) {
                    Bitmap bitmap = thumb.bitmap;
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, thumb.value + getPaddingLeft(), 0.0f, null);
                    }
                } else {
                    Bitmap bitmap = thumb.bitmap ;
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, thumb.value - getPaddingRight(), 0.0f, null);
                    }
                }

            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = resolveSizeAndState(
                getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(),
                widthMeasureSpec, 1);

        // Asks for padding plus thumb bitmap height plus frameHeight, so the thumbs and the frame
        // band both fit.
        int viewHeight = resolveSizeAndState(
                getPaddingBottom() + getPaddingTop() + (int) thumbHeight + frameHeight ,
                heightMeasureSpec,
                1);

        setMeasuredDimension(viewWidth, viewHeight);

        // Example: viewWidth 1000 and thumbWidth 100 give usableWidth 900.
        usableWidth = viewWidth - thumbWidth;

        if (needsLayout) {
            int i = 0;
            int size = getThumbs().size();
            while (i < size) {
                Thumb thumb = getThumbs().get(i);
                // For the two thumbs, i=0 gives offset 0 and value 0, and i=1 gives offset
                // maxValue (100) and value usableWidth, so the whole range starts selected.
                thumb.offset = maxValue * i;
                thumb.value = usableWidth * i++;
            }
            float offset = getThumbs().get(selectedIndex).offset;
            if (listeners != null) {
                for (RangeChangeListener listener: (Iterable<RangeChangeListener>) listeners) {
                    listener.onRangeLaidOut(this);
                }
            }

            needsLayout = false;
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        float x = ev.getX();
        int action = ev.getAction();
        // Down picks a thumb, move drags it and up reports release; any other action returns
        // false.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    return false;
                }
                float stopValue;
                Thumb pressedThumb = getThumbs().get(selectedIndex);
                Thumb otherThumb = getThumbs().get((selectedIndex == 0) ? 1 : 0);
                // scale holds the x where the thumb last moved freely, so distance is the finger
                // travel since then.
                float distance = x - pressedThumb.scale;
                float newValue = pressedThumb.value + distance;
                if (selectedIndex != 0) {
                    // The right thumb stops at the left thumb's value plus its own width; with the
                    // left thumb at 300 and width 100, it stops at 400.
                    if (newValue <= otherThumb.value + otherThumb.width) {
                        stopValue = otherThumb.value + pressedThumb.width;
                        pressedThumb.value = stopValue;
                    } else if (newValue >= usableWidth) {
                        pressedThumb.value = usableWidth ;
                    } else {
                        pushThumbs(otherThumb, pressedThumb, distance, false);

                        pressedThumb.value += distance;
                        // scale is refreshed only in this free branch, so after a clamp the next
                        // distance is still measured from the last free point.
                        pressedThumb.scale = x;
                    }
                } else {
                    // The left thumb stops its own width before the right thumb, and at 0 on the
                    // far side.
                    if (pressedThumb.width + newValue >= otherThumb.value) {
                        pressedThumb.value = otherThumb.value - pressedThumb.width;
                    } else if (newValue <= 0.0F) {
                        pressedThumb.value = 0.0f;
                    } else {
                        pushThumbs(pressedThumb, otherThumb, distance, true);

                        pressedThumb.value += distance;
                        pressedThumb.scale = x;
                    }
                }
                // Runs on clamped moves too, so the offset and the onThumbMoved callback always
                // follow the stored value.
                updateThumbPosition(selectedIndex, pressedThumb.value);
                invalidate();
                return true;
            }
            if (selectedIndex == -1) {
                return false;
            }
            Thumb thumb = getThumbs().get(selectedIndex);
            // The offset is passed in, but listeners only receive the view.
            notifyThumbReleased(this, selectedIndex, thumb.offset);
            return true;
        }
        selectedIndex = -1;
        if (!getThumbs().isEmpty()) {
            int i = 0;
            int size = getThumbs().size();
            int index = -1;
            while (i < size) {
                Thumb thumb = getThumbs().get(i);
                float border = thumb.value + thumbWidth;
                // A press within [value, value+thumbWidth] selects the thumb; if both thumbs
                // match, the later one in the list wins.
                if (x >= thumb.value && x <= border) {
                    index = (getThumbs().get(i).index);
                }
                ++i;
            }
            selectedIndex = index;
        }
        // Returning false on down means Android sends no further events of this gesture to the
        // view.
        if (selectedIndex == -1) {
            return false;
        }
        // Anchor for the first move's distance.
        getThumbs().get(selectedIndex).scale = x;
        if (listeners != null) {
            for (RangeChangeListener listener: (Iterable<RangeChangeListener>) listeners) {
                listener.onThumbPressed(this);
            }
        }
        return true;
    }

    public final void notifyThumbReleased(RangeSeekBarView view, int index, float offset) {
        if (listeners!=null){
            for (RangeChangeListener listener: (Iterable<RangeChangeListener>) listeners) {
                listener.onThumbReleased(view);

            }
        }
    }


    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Vector<Thumb> collection = new Vector<>();
        // Builds exactly two thumbs, index 0 from rl and index 1 from rr; a bitmap that fails to
        // decode leaves width and height at 0.
        for (int idx = 0; idx < 2; idx++) {
            Thumb itemThumb = new Thumb();
            itemThumb.index = idx;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, idx == 0 ? R.drawable.rl: R.drawable.rr);
            itemThumb.bitmap = bitmap;
            itemThumb.width = bitmap != null ? bitmap.getWidth() : 0;
            itemThumb.height = bitmap != null ? bitmap.getHeight() : 0;
            collection.add(itemThumb);
        }

        this.setThumbs(collection);
        // Only the left bitmap sets thumbWidth and thumbHeight, which both thumbs then use for hit
        // tests, clamps and conversions.
        thumbWidth = this.getThumbs().get(0).width;
        thumbHeight = this.getThumbs().get(0).height;
        maxValue = 100.0F;
        frameHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.frames_video_height);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.needsLayout = true;
        int shadowColor = ContextCompat.getColor(this.getContext(), R.color.shadow_color);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        // Alpha 177 of 255 leaves the shade about 69% opaque over the frames.
        shadowPaint.setAlpha(177);

        int lineColor = ContextCompat.getColor(this.getContext(), R.color.line_color);
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setAlpha(200);
    }

    /**
     * Returns the list of thumbs.
     */
    public final List<Thumb> getThumbs() {
        // Throws UninitializedPropertyAccessException rather than returning null when no list is
        // set.
        List<Thumb> thumbs = this.thumbs;
        if (thumbs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thumbs");
        }

        return thumbs;
    }

    public final void setThumbs(List<Thumb> thumbs) {
        Intrinsics.checkNotNullParameter(thumbs, "<set-?>");
        this.thumbs = thumbs;
    }
}
