/*
 * Robolectric UI tests that seed VideoTrimmer's static frame lists, start FrameEditorActivity and
 * tap through a tool panel. They check pixels of the preview and of the frames after apply.
 * startEditor, tapTool, tapApply, draw and asset are the shared steps, and resetFrames empties the
 * static lists after every test. Native graphics mode makes drawing and getPixel produce real
 * colours.
 */
package editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.view.VideoTrimmer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.cell;
import static support.TestSupport.idle;
import static support.TestSupport.waitFor;
import static support.TestSupport.solid;

/** Jobs 13 (Background) and 14 (Frame overlay) of the frame editor, from the tool bar to apply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundOverlayTest {
    /**
     * Positions in the tool bar, equal to the ToolType ordinals with the same names.
     */
    static final int BACKGROUND = 2, TEXT = 3, STICKER = 4, EFFECTS = 5, ADJUSTMENT = 6, FRAMES = 7;
    /**
     * Frame i is filled with COLORS[i], so finding COLORS[i] in frame i shows that both order and
     * content survived the edit.
     */
    static final int[] COLORS = {0xFF1565C0, 0xFF2E7D32, 0xFFC62828};

    @After
    public void resetFrames() {
        // The lists are static and startEditor appends to them, so without clearing, a later test
        // would start with extra frames.
        VideoTrimmer.frameBitmaps.clear();
        VideoTrimmer.frameIndices.clear();
    }

    @Test
    public void chosenBackgroundIsBehindEveryFrameAndColourBarTintsPreview() throws Exception {
        FrameEditorActivity editor = startEditor(true, COLORS);
        tapTool(editor, BACKGROUND);
        RecyclerView grid = editor.findViewById(R.id.rv_background);
        // The adapter may appear after the panel opens, so the count is checked only once an
        // adapter exists and has items.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // The grid: the clear item, the stickers, then the background pictures.
        assertEquals(1 + 3 + 3, grid.getAdapter().getItemCount());

        // Before apply, the preview shows the frame inset on the chosen colour, then picture.
        View preview = (View) editor.findViewById(R.id.image_preview).getParent();
        SeekBar colourBar = editor.findViewById(R.id.color_seek_bar);
        // At the bar's maximum the preview turns white at (5, 5), a point in the margin outside
        // the inset frame.
        colourBar.setProgress(colourBar.getMax());
        assertEquals(0xFFFFFFFF, draw(preview).getPixel(5, 5));

        // Position 4 is the first picture: the clear item is at 0 and the three stickers are at 1
        // to 3.
        cell(grid, 4).findViewById(R.id.imgBackground).performClick();
        int picture = asset("backgrounds/bg1.png").getPixel(0, 0);
        assertEquals(picture, draw(preview).getPixel(5, 5));
        // Scales the frame coordinate 70 of the 840-wide result to preview pixels; a 420-wide
        // preview gives 35. Any of the three colours is accepted because the check does not fix
        // which frame the preview shows.
        int inside = preview.getWidth() * 70 / 840;
        assertTrue(Arrays.stream(COLORS).anyMatch(c -> c == draw(preview).getPixel(inside, inside)));
        tapApply(editor);
        assertEquals("the preview is full size again", 1f, editor.imagePreview.getScaleX(), 0f);

        assertEquals(3, VideoTrimmer.frameBitmaps.size());
        for (int i = 0; i < 3; i++) {
            Bitmap frame = VideoTrimmer.frameBitmaps.get(i);
            // The asserted pixels fit a 720 frame centred on an 840 canvas, spanning 60 to 779.
            // Pixel 5 lies in the background margin and 70 inside the frame. Pixel 420 maps to
            // frame pixel 360, inside the hole from 260 to 459.
            assertEquals(840, frame.getWidth());
            assertEquals(picture, frame.getPixel(5, 5));
            assertEquals(COLORS[i], frame.getPixel(70, 70));
            assertEquals("the frame's hole shows the background", picture, frame.getPixel(420, 420));
        }
        // Applying closes the panel and brings the tool bar back.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rv_tools).getVisibility());
    }

    @Test
    public void chosenOverlayIsDrawnOverEveryFrame() throws Exception {
        // There is no hole here, so the frame's colour fills it completely, and any border pixel
        // must come from the overlay.
        FrameEditorActivity editor = startEditor(false, COLORS);
        tapTool(editor, FRAMES);
        RecyclerView grid = editor.findViewById(R.id.rv_frames);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        assertEquals(2, grid.getAdapter().getItemCount());
        cell(grid, 0).findViewById(R.id.frame_image).performClick();
        tapApply(editor);

        int border = asset("frame/frame1.png").getPixel(0, 0);
        for (int i = 0; i < 3; i++) {
            Bitmap frame = VideoTrimmer.frameBitmaps.get(i);
            // Unlike the background, the overlay keeps the frame at 720. Points (2, 2) and (717,
            // 360) lie near the top-left corner and the right edge and must show the border, while
            // the centre keeps the frame's own colour.
            assertEquals(720, frame.getWidth());
            assertEquals(border, frame.getPixel(2, 2));
            assertEquals(border, frame.getPixel(717, 360));
            assertEquals(COLORS[i], frame.getPixel(360, 360));
        }
    }

    /** Leaving the Background panel before its pictures are decoded crashes nothing. */
    @Test
    public void backgroundPanelLeftBeforeItsPicturesLoadDoesNotCrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Whatever reaches this thread's uncaught-exception handler is collected in crashes, and
        // the list must stay empty.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            FrameEditorActivity editor = startEditor(false, COLORS);
            RecyclerView tools = editor.findViewById(R.id.rv_tools);
            View sticker = cell(tools, STICKER).findViewById(R.id.img_tool), background = cell(tools, BACKGROUND).findViewById(R.id.img_tool);
            // The panel's view is made and its loading queued; the panel is left for Stickers before that runs.
            background.performClick();
            // Runs the fragment transaction now, so the panel's view exists before the panel is
            // left.
            editor.getSupportFragmentManager().executePendingTransactions();
            editor.findViewById(R.id.btn_discard).performClick();
            sticker.performClick();
            editor.getSupportFragmentManager().executePendingTransactions();
            RecyclerView grid = editor.findViewById(R.id.rv_sticker);
            waitFor(() -> grid.getAdapter() != null);
            // Gives the queued loading real time to finish before its results are allowed to run.
            Thread.sleep(100);
            idle();
            assertEquals(List.of(), crashes);
        } finally {
            // Restoring the default handler stops the collector from catching exceptions from
            // later tests on this thread.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** Opens the editor as the trimmer and photo screens do: frames first, then the Intent. */
    static FrameEditorActivity startEditor(boolean withHole, int... colors) {
        for (int i = 0; i < colors.length; i++) {
            Bitmap frame = solid(720, 720, colors[i]);
            if (withHole) {
                // Zero-filled pixels are fully transparent, so a 200x200 hole spans 260 to 459
                // around the centre at 360 and lets whatever lies behind the frame show through.
                frame.setPixels(new int[200 * 200], 0, 200, 260, 260, 200, 200);
            }
            VideoTrimmer.frameBitmaps.add(frame);
            VideoTrimmer.frameIndices.add(String.valueOf(i));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameEditorActivity.class);
        FrameEditorActivity editor = Robolectric.buildActivity(FrameEditorActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    /** Taps a tool's icon in the tool bar. */
    static void tapTool(FrameEditorActivity editor, int position) {
        cell(editor.findViewById(R.id.rv_tools), position).findViewById(R.id.img_tool).performClick();
        idle();
    }

    /** Presses and releases the apply button (it acts on the press). */
    static void tapApply(FrameEditorActivity editor) {
        View apply = editor.findViewById(R.id.btn_apply);
        long now = SystemClock.uptimeMillis();
        // The touch lands at the button's centre, in the button's own coordinates.
        float x = apply.getWidth() / 2f, y = apply.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        apply.dispatchTouchEvent(down);
        apply.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static Bitmap draw(View view) {
        // createBitmap rejects a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static Bitmap asset(String path) throws Exception {
        // try-with-resources closes the asset stream once the bitmap is decoded.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
