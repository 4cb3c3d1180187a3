/*
 * Robolectric tests of the frame editor's preview playback, speed, reverse and preview card, plus
 * helpers that the other editor tests import. The Choreographer is paused and the main looper
 * advances one millisecond at a time, so ticks land at exact times. preview then waits in real
 * time for Glide's decoded bitmap. Frames are solid colours taken from COLOURS, so one pixel
 * identifies a frame, and colours() reads the list's order.
 */
package editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.view.ScaleCardLayout;
import com.example.gifeditormaker.view.VideoTrimmer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.solid;

/** Editor jobs 8 (preview), 11 (speed), 12 (reverse), on frames of distinct solid colours. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPlaybackTest {
    /**
     * open(n) needs n to be at most 6, because frame i takes COLOURS[i].
     */
    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};

    /** Puts the frames in place as the trimmer does and starts the editor with the trimmer's Intent. */
    static FrameEditorActivity open(int frames) {
        for (int i = 0; i < frames; i++) {
            VideoTrimmer.frameBitmaps.add(solid(40, 40, COLOURS[i]));
            VideoTrimmer.frameIndices.add(String.valueOf(i));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameEditorActivity.class).putExtra("path", "clip");
        FrameEditorActivity activity = Robolectric.buildActivity(FrameEditorActivity.class, intent).setup().get();
        // The first frame lays the window out; the preview shows the first picture before playback ticks.
        frame();
        // Makes every test start from a red preview shown before any tick.
        assertEquals(COLOURS[0], preview(activity, COLOURS[0]));
        return activity;
    }

    /** The clock moves on millisecond by millisecond, so each frame's layout runs in its turn. */
    static void idle(long millis) {
        for (long i = 0; i < millis; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    /** One frame passes: layouts asked for are done, then the main thread's waiting messages run. */
    static void frame() {
        idle(ShadowChoreographer.getFrameDelay().toMillis());
    }

    /** Lays the window out again, as the next frame would after views were shown or hidden. */
    static void layout(FrameEditorActivity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures at the current size exactly, so only visibility and content changes take effect
        // and the window keeps its size.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    /** Scrolls the tool bar to the tool and taps its icon. */
    static void tapTool(FrameEditorActivity activity, int position) {
        // Scrolling first makes the row exist, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out. The layout after the click applies the panel's
        // visibility changes.
        activity.rvTools.scrollToPosition(position);
        layout(activity);
        activity.rvTools.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_tool).performClick();
        layout(activity);
    }

    /** A finger tap on the bar at the given step (a tap-seek: start, track, stop). */
    static void tapBar(SeekBar bar, int progress) {
        // Finds the x of a step on the track between the paddings. For example, a 500-wide bar
        // with 20 padding on each side and max 4 puts step 1 at 20 + 460 * 1 / 4 = 135.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / (float) bar.getMax();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        // Down and up at the same spot 10 ms apart make a tap rather than a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** The colour in the middle of the preview once Glide has delivered the frame asked for. */
    static int preview(FrameEditorActivity activity, int expected) {
        // 0 means nothing has been shown yet; if the wait fails, the last colour seen is returned,
        // and the caller's assertEquals reports it.
        int colour = 0;
        // A frame passes: the layout the last tick asked for is done, then Glide's result is taken.
        frame();
        // Up to 300 tries with 10 ms pauses give Glide about 3 s of real time to deliver.
        for (int i = 0; i < 300 && colour != expected; i++) {
            // Runs the tasks already due, including a delivered Glide result, without moving the
            // clock.
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = activity.imagePreview.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
                // The frames are solid, so the centre pixel is enough to tell which one is shown.
                colour = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            }
            if (colour != expected) LockSupport.parkNanos(10_000_000L);
        }
        return colour;
    }

    static String text(FrameEditorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<Integer> colours() {
        List<Integer> colours = new ArrayList<>();
        // Reads the current order straight from VideoTrimmer.frameBitmaps, so edits show up
        // without going through the views.
        for (Bitmap frame : VideoTrimmer.frameBitmaps) colours.add(frame.getPixel(0, 0));
        return colours;
    }

    /** Frames are drawn as the clock passes them, so animations do not move the clock themselves. */
    @Before
    public void holdFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resetFrames() {
        VideoTrimmer.frameBitmaps.clear();
        VideoTrimmer.frameIndices.clear();
    }

    @Test
    public void playPauseAndSeekShowTheChosenFrameAndCounters() {
        FrameEditorActivity activity = open(3);
        // Playback starts on its own: one frame per 100 ms tick.
        idle(100);
        // The first tick shows frame 1 of 3, which is the red frame already on screen.
        assertEquals(Color.RED, preview(activity, Color.RED));
        assertEquals("1", text(activity, R.id.tv_start));
        assertEquals("3", text(activity, R.id.tv_end));
        idle(100);
        assertEquals(Color.GREEN, preview(activity, Color.GREEN));
        assertEquals("2", text(activity, R.id.tv_start));

        View play = activity.findViewById(R.id.play_video);
        play.performClick();
        assertTrue(activity.playbackController.paused);
        // The drawables are compared by constant state because each getDrawable call returns a new
        // Drawable instance.
        assertSame(activity.getDrawable(R.drawable.ic_play_main).getConstantState(), activity.playPauseVideo.getDrawable().getConstantState());
        // A whole second of clock time while paused changes neither the frame nor the counter.
        idle(1000);
        assertEquals(Color.GREEN, preview(activity, Color.GREEN));
        assertEquals("2", text(activity, R.id.tv_start));
        play.performClick();
        assertFalse(activity.playbackController.paused);
        assertSame(activity.getDrawable(R.drawable.ic_pause_main).getConstantState(), activity.playPauseVideo.getDrawable().getConstantState());
        idle(100);
        assertEquals(Color.BLUE, preview(activity, Color.BLUE));
        assertEquals("3", text(activity, R.id.tv_start));

        // The seek bar: a tap on step 1 shows the second frame, step 0 the first.
        play.performClick();
        // Playback is paused first, so the preview holds the tapped frame while it is checked.
        tapBar(activity.videoProgress, 1);
        assertEquals(Color.GREEN, preview(activity, Color.GREEN));
        assertEquals("2", text(activity, R.id.tv_start));
        assertEquals("3", text(activity, R.id.tv_end));
        tapBar(activity.videoProgress, 0);
        assertEquals(Color.RED, preview(activity, Color.RED));
        assertEquals("1", text(activity, R.id.tv_start));
    }

    @Test
    public void eachSpeedPositionSetsPreviewTickAndGifDelay() {
        // Six frames let the first tick and each of the five rows advance one frame. The run ends
        // on the sixth frame without reaching the end, where playback would stop.
        FrameEditorActivity activity = open(6);
        idle(100);
        tapTool(activity, 1);
        assertEquals("Speed", text(activity, R.id.tv_bar_title));
        assertEquals(View.VISIBLE, activity.rlInterval.getVisibility());
        // The speed SeekBar is the container's first child.
        SeekBar bar = (SeekBar) activity.sbInterval.getChildAt(0);
        // position -> preview tick (ms), GIF frame delay (ms); the default position is 2
        int[][] table = {{0, 50, 50}, {1, 75, 100}, {2, 100, 150}, {3, 125, 200}, {4, 150, 250}};
        // Each row follows tick = 50 + 25 * position and delay = 50 + 50 * position. So frameSpeed
        // is tick / 50: 1.0 at position 0 and 3.0 at position 4.
        for (int[] row : table) {
            // Position 0 differs from the default of 2, so even the first row changes the speed.
            tapBar(bar, row[0]);
            assertEquals("position " + row[0], row[1], Math.round(activity.frameSpeed * 50));
            assertEquals("position " + row[0], row[2], activity.frameDuration);
            // Playback restarts with the new tick: no frame before it, the next frame on it.
            String shown = text(activity, R.id.tv_start);
            idle(row[1] - 1);
            assertEquals("position " + row[0], shown, text(activity, R.id.tv_start));
            idle(1);
            assertEquals("position " + row[0], String.valueOf(Integer.parseInt(shown) + 1), text(activity, R.id.tv_start));
        }
        // Letting go on the position already set leaves a paused preview paused.
        activity.findViewById(R.id.play_video).performClick();
        tapBar(bar, 4);
        assertTrue(activity.playbackController.paused);
    }

    @Test
    public void reverseToolReversesTheFrameOrder() {
        FrameEditorActivity activity = open(3);
        // Position 8 is the reverse tool; each tap toggles it and reorders the shared frame list.
        tapTool(activity, 8);
        assertEquals(List.of(Color.BLUE, Color.GREEN, Color.RED), colours());
        assertEquals("Reverse on", ShadowToast.getTextOfLatestToast());
        tapTool(activity, 8);
        assertEquals(List.of(Color.RED, Color.GREEN, Color.BLUE), colours());
        assertEquals("Reverse off", ShadowToast.getTextOfLatestToast());
    }

    /** The preview's card keeps its ratio: 360:640 fills the width if the height allows, else the height. */
    @Test
    public void scaleCardKeepsItsPortraitRatio() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.aspectX, "360").addAttribute(R.attr.aspectY, "640").build();
        ScaleCardLayout card = new ScaleCardLayout(RuntimeEnvironment.getApplication(), attrs);
        // The width is tried first: 1080 * 640 / 360 = 1920 fits under 2000, so the card measures
        // 1080 x 1920.
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        assertEquals(List.of(1080, 1920), List.of(card.getMeasuredWidth(), card.getMeasuredHeight()));
        // With at most 1000 of height, 1920 no longer fits, so the height wins: 1000 * 360 / 640 =
        // 562.5, truncated to 562.
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(List.of(562, 1000), List.of(card.getMeasuredWidth(), card.getMeasuredHeight()));
    }
}

