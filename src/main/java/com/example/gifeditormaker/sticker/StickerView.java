/*
 * Draws and edits a stack of stickers on one view. Stickers are drawn in list order and hit-tested
 * in reverse, so the last one added lies on top and is picked first. A touch-down on an icon of
 * the current sticker puts the gesture in icon mode, and that icon's StickerIconEvent then
 * receives the move and the lift. A touch-down anywhere else selects the sticker under it for
 * dragging. The matrix, centre, distance and angle saved at touch-down are what every later move
 * is measured from, and the listener hears of each change.
 */
package com.example.gifeditormaker.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer over the frame preview holding the stickers. Each sticker is drawn through its matrix; the
 * current one also gets a border and the icons at its corners. A touch selects the sticker under
 * it and drags it; a touch on an icon hands the gesture to the icon's event (zoom, delete, flip).
 */
public class StickerView extends View {
    /**
     * A bit flag for flipCurrentSticker, tested with &.
     */
    public static final int FLIP_HORIZONTALLY = 1;

    public static final int POSITION_CENTER = 1;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ICON = 2;

    /** No touch reaches the stickers and no border or icons are drawn while locked. */
    public boolean locked;
    /** Keeps a dragged sticker's centre inside the view. */
    public boolean constrained;
    /**
     * The order is the drawing order: the last element is drawn on top and is found first by
     * findStickerAt.
     */
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    /**
     * Null when nothing is selected; ZoomIconEvent reads it directly, and touch-down, remove and
     * add overwrite it.
     */
    public Sticker currentSticker;
    /**
     * May be null; every call on it is guarded.
     */
    public OnStickerOperationListener stickerEventListener;
    public final List<StickerIcon> icons = new ArrayList<>();

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;

    /**
     * Set at touch-down and reset on lift or cancel. MODE_ICON is only ever set together with a
     * non-null currentIcon, which is why move and lift can dereference currentIcon without
     * checking it.
     */
    private int mode = MODE_NONE;
    private StickerIcon currentIcon;
    /**
     * The sticker's state at touch-down: moves and zooms rebuild the matrix from it rather than
     * adding small deltas, so rounding does not pile up.
     */
    private final Matrix downMatrix = new Matrix();
    private float downX;
    private float downY;
    private PointF downCenter = new PointF();
    private float downDistance;
    private float downRotation;
    /**
     * Becomes true once the finger leaves the touch-slop square around the down point, and stays
     * true for the rest of the gesture; it tells a drag from a tap.
     */
    private boolean moved;
    /**
     * Together with lastClickTime, remembers the last tap so that a second tap on the same sticker
     * can be reported as a double tap.
     */
    private Sticker lastClickedSticker;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // The sizes scale with the screen density: at density 2 the icons have a 28 px radius and
        // the border is 3 px wide.
        iconRadius = 14.0f * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.5f * density);
        borderPaint.setColor(Color.WHITE);
        iconBackgroundPaint.setColor(0x99000000);
    }

    public void setIcons(List<StickerIcon> newIcons) {
        icons.clear();
        icons.addAll(newIcons);
        invalidate();
    }

    /**
     * Keeps the stickers where they are on the view's picture when the view changes size (the
     * text sticker is added before the text panel opens and the preview shrinks).
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first sizing (old size 0) is skipped. After that, the view's change in width and
        // height is applied about the origin. With a view going from 1000x800 to 1000x400, a
        // sticker centred at (500, 400) moves to (500, 200) and is squashed to half its height,
        // because the two factors differ.
        if (oldw > 0 && oldh > 0) {
            for (Sticker sticker : stickers) {
                sticker.matrix.postScale((float) w / oldw, (float) h / oldh);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The border and icons are only drawn for the selection and only while the view is
        // unlocked.
        Sticker sticker = currentSticker;
        if (sticker == null || locked) {
            return;
        }
        float[] corners = sticker.getMappedCorners();
        // The corner array is ordered LT, RT, LB, RB, so the outline goes LT to RT to RB (indices
        // 6, 7) to LB (4, 5) and back.
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
        // The icons are placed again on every draw, because the sticker's matrix may have changed
        // since the last one.
        placeIcons(sticker);
        for (StickerIcon icon : icons) {
            icon.draw(canvas, iconBackgroundPaint);
        }
    }

    /** Puts each icon on the corner its gravity names. */
    private void placeIcons(Sticker sticker) {
        float[] corners = sticker.getMappedCorners();
        for (StickerIcon icon : icons) {
            // A gravity outside 0 to 3 falls back to the left-top corner. RIGHT_BOTTOM (3), for
            // example, reads corners[6] and corners[7].
            int corner = icon.gravity >= StickerIcon.LEFT_TOP && icon.gravity <= StickerIcon.RIGHT_BOTTOM ? icon.gravity : 0;
            icon.x = corners[corner * 2];
            icon.y = corners[corner * 2 + 1];
            icon.radius = iconRadius;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false lets the touch go to the views below, and this view gets no more
            // events of the gesture.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event, x, y);
            case MotionEvent.ACTION_MOVE:
                // With a slop of 16 and a down at (100, 100), a move to (110, 100) leaves the
                // sticker still. A move to (120, 100) sets moved and shifts the sticker the full
                // 20 px, since the offset is always taken from the down point.
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                if (mode == MODE_ICON && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (mode == MODE_DRAG && currentSticker != null && moved) {
                    // Starting from downMatrix applies the total offset from the down point once,
                    // not the step since the last move.
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        // The clamp runs after the translation, so the centre is pulled back
                        // inside the view before it is drawn.
                        constrainSticker(currentSticker);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // onTouchUp still needs mode and currentIcon, so they are reset only after it
                // returns.
                onTouchUp(event);
                mode = MODE_NONE;
                currentIcon = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel drops the gesture without telling the listener or the icon event.
                mode = MODE_NONE;
                currentIcon = null;
                return true;
            default:
                // Other actions, such as extra pointers, are taken but ignored; only the first
                // pointer's coordinates are ever read.
                return true;
        }
    }

    private boolean onTouchDown(MotionEvent event, float x, float y) {
        downX = x;
        downY = y;
        moved = false;
        mode = MODE_NONE;
        currentIcon = null;
        if (currentSticker != null) {
            // The icons are placed from the sticker's matrix as it is now, because no draw may
            // have happened since it last changed. They are tested before any sticker, so an icon
            // wins over a sticker lying under it, and the first hit icon in list order is used.
            placeIcons(currentSticker);
            for (StickerIcon icon : icons) {
                if (icon.isHit(x, y)) {
                    currentIcon = icon;
                    break;
                }
            }
        }
        if (currentIcon != null) {
            mode = MODE_ICON;
            // rememberDownState saves the centre and the angle that zoomAndRotateCurrentSticker
            // measures from; currentSticker is non-null here, since icons are only tested when a
            // sticker is selected.
            rememberDownState(currentSticker, x, y);
            if (currentIcon.iconEvent != null) {
                currentIcon.iconEvent.onActionDown(this, event);
            }
            invalidate();
            return true;
        }
        // A touch on no sticker drops the selection.
        currentSticker = findStickerAt(x, y);
        invalidate();
        if (currentSticker == null) {
            // With no sticker hit, the view declines the gesture, and the selection is already
            // cleared and redrawn without a border.
            return false;
        }
        mode = MODE_DRAG;
        rememberDownState(currentSticker, x, y);
        if (stickerEventListener != null) {
            stickerEventListener.onStickerTouchedDown(currentSticker);
        }
        return true;
    }

    private void onTouchUp(MotionEvent event) {
        Sticker sticker = currentSticker;
        if (mode == MODE_ICON && currentIcon.iconEvent != null) {
            currentIcon.iconEvent.onActionUp(this, event);
        } else if (mode == MODE_DRAG && sticker != null && stickerEventListener != null) {
            // A lift after a drag reports the drag. A lift without one counts as a tap, and a tap
            // is only tracked while a listener is set.
            if (moved) {
                stickerEventListener.onStickerDragFinished(sticker);
                stickerEventListener.onStickerChanged();
            } else {
                stickerEventListener.onStickerClicked(sticker);
                long now = event.getEventTime();
                // The double-tap test uses event times: with a 300 ms timeout, taps on the same
                // sticker at 1000 ms and 1200 ms give a double tap. Clearing lastClickedSticker
                // then makes a third tap start a new pair.
                if (lastClickedSticker == sticker && now - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    stickerEventListener.onDoubleTapped(sticker);
                    lastClickedSticker = null;
                } else {
                    lastClickedSticker = sticker;
                    lastClickTime = now;
                }
            }
        }
    }

    private void rememberDownState(Sticker sticker, float x, float y) {
        downMatrix.set(sticker.matrix);
        downCenter = sticker.getMappedCenter();
        // The distance and angle from the sticker's centre to the finger at touch-down become the
        // reference for the scale and rotation. A touch at (300, 200) on a sticker centred at
        // (200, 200) gives distance 100 and angle 0.
        downDistance = (float) Math.hypot(x - downCenter.x, y - downCenter.y);
        downRotation = (float) Math.toDegrees(Math.atan2(y - downCenter.y, x - downCenter.x));
    }

    /** The topmost sticker under the point, or null. */
    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void constrainSticker(Sticker sticker) {
        PointF center = sticker.getMappedCenter();
        // Only the centre is clamped to the view's bounds, so up to half the sticker may hang
        // outside. With a centre at (-30, 50) in a 400x300 view, dx is 30 and dy is 0.
        float dx = Math.min(Math.max(center.x, 0.0f), getWidth()) - center.x;
        float dy = Math.min(Math.max(center.y, 0.0f), getHeight()) - center.y;
        sticker.matrix.postTranslate(dx, dy);
    }

    /**
     * Scales and rotates the current sticker about its centre so that the point that was touched
     * at the start of the gesture follows the finger.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        Sticker sticker = currentSticker;
        // A zero down distance (a touch exactly on the centre) would divide by zero, so the
        // gesture is ignored.
        if (sticker == null || downDistance <= 0.0f) {
            return;
        }
        float x = event.getX();
        float y = event.getY();
        // The scale is the current distance over the down distance, and the rotation is the change
        // in angle. From the down at (300, 200) around centre (200, 200), a finger at (200, 400)
        // gives scale 2 and +90 degrees, which turns the sticker clockwise on screen because y
        // points down.
        float scale = (float) Math.hypot(x - downCenter.x, y - downCenter.y) / downDistance;
        float rotation = (float) Math.toDegrees(Math.atan2(y - downCenter.y, x - downCenter.x));
        sticker.matrix.set(downMatrix);
        // Both the scale and the rotation pivot on the centre saved at touch-down, so the centre
        // stays put, and starting from downMatrix keeps the result tied to the whole gesture.
        sticker.matrix.postScale(scale, scale, downCenter.x, downCenter.y);
        sticker.matrix.postRotate(rotation - downRotation, downCenter.x, downCenter.y);
        invalidate();
    }

    public void removeCurrentSticker() {
        Sticker sticker = currentSticker;
        if (sticker == null) {
            return;
        }
        stickers.remove(sticker);
        // The selection is cleared before the listener is told, so the listener sees no current
        // sticker.
        currentSticker = null;
        if (stickerEventListener != null) {
            stickerEventListener.onStickerDeleted(sticker);
        }
        invalidate();
    }

    /** direction: FLIP_HORIZONTALLY. */
    public void flipCurrentSticker(int direction) {
        Sticker sticker = currentSticker;
        if (sticker == null) {
            return;
        }
        // Only the horizontal bit is acted on. The listener is told even when no bit is set.
        if ((direction & FLIP_HORIZONTALLY) != 0) {
            sticker.isFlippedHorizontally = !sticker.isFlippedHorizontally;
        }
        if (stickerEventListener != null) {
            stickerEventListener.onStickerFlipped(sticker);
            stickerEventListener.onStickerChanged();
        }
        invalidate();
    }

    /**
     * Adds the sticker, scaled to half the view's smaller side, in the centre (POSITION_CENTER), and
     * makes it the current sticker.
     */
    public void addStickerImmediately(Sticker sticker, int position) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        Matrix matrix = sticker.matrix;
        matrix.reset();
        // A sticker of zero size keeps the identity matrix and sits at the view's top-left corner.
        // Otherwise a 400x200 sticker in a 1000x800 view gets scale min(2.5, 4) / 2 = 1.25,
        // becomes 500x250, and is moved to (250, 275).
        if (width > 0.0f && height > 0.0f) {
            float scale = Math.min(viewWidth / width, viewHeight / height) / 2.0f;
            float x = (viewWidth - width * scale) / 2.0f;
            float y = (viewHeight - height * scale) / 2.0f;
            matrix.postScale(scale, scale);
            matrix.postTranslate(x, y);
        }
        // The sticker goes to the end of the list, so it is drawn on top; the list allows the same
        // sticker to be added twice.
        stickers.add(sticker);
        currentSticker = sticker;
        if (stickerEventListener != null) {
            stickerEventListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Told about what the user does to the stickers. */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onDoubleTapped(Sticker sticker);

        /**
         * Called after a finished drag, a zoom and a flip, but not after an add, a delete or a
         * tap.
         */
        void onStickerChanged();
    }
}
