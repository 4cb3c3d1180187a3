/*
 * Robolectric tests for the editor's filter and adjustment panels. Each test starts an editor on
 * solid-colour frames with BackgroundOverlayTest.startEditor and opens a tool. It then either
 * applies the tool and reads VideoTrimmer's shared frame bitmaps once the progress dialog closes,
 * or reads the live preview through shown and slide without applying. The presets are also run
 * directly on one-pixel bitmaps through filtered, so their colour maths is checked apart from the
 * screen. The thumbnail test watches ThumbnailsManager's static list to show that the grid takes
 * the thumbnails only when the main looper runs.
 */
package editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.view.VideoTrimmer;
import com.zomato.photofilters.utils.ThumbnailsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import adapter.FilterAdapter;
import filters.FilterThumbnail;

import static editor.BackgroundOverlayTest.ADJUSTMENT;
import static editor.BackgroundOverlayTest.COLORS;
import static editor.BackgroundOverlayTest.EFFECTS;
import static editor.BackgroundOverlayTest.startEditor;
import static editor.BackgroundOverlayTest.tapApply;
import static editor.BackgroundOverlayTest.tapTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static support.TestSupport.cell;
import static support.TestSupport.idle;
import static support.TestSupport.waitFor;

/** Jobs 17 (Filters) and 18 (Adjustment) of the frame editor, and the pixel maths they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterAdjustTest {
    /**
     * String resources of the preset names, in the order the filter grid lists them after Normal
     * at position 0, so grid position i + 1 holds PRESETS[i].
     */
    static final int[] PRESETS = {R.string.struck, R.string.clarendon, R.string.oldman, R.string.mars,
            R.string.rise, R.string.april, R.string.amazon, R.string.starlit, R.string.whisper, R.string.lime,
            R.string.haan, R.string.bluemess, R.string.adele, R.string.cruz, R.string.metropolis, R.string.audrey};
    /**
     * Positions in both the grid and the adapter's filter list with Normal counted, so 4 is
     * PRESETS[3] (mars) and 13 is PRESETS[12] (adele).
     */
    static final int MARS = 4, ADELE = 13;

    @After
    public void resetFrames() {
        VideoTrimmer.frameBitmaps.clear();
        VideoTrimmer.frameIndices.clear();
    }

    @Test
    public void filterListShowsNormalAndPresetsAndApplyingOneChangesEveryFrame() throws Exception {
        FrameEditorActivity editor = startEditor(false, COLORS);
        RecyclerView grid = openFilters(editor);
        assertEquals(1 + PRESETS.length, grid.getAdapter().getItemCount());
        assertEquals("Normal", ((TextView) cell(grid, 0).findViewById(R.id.filter_name)).getText().toString());
        for (int i = 0; i < PRESETS.length; i++) {
            assertEquals(editor.getString(PRESETS[i]), ((TextView) cell(grid, i + 1).findViewById(R.id.filter_name)).getText().toString());
        }
        cell(grid, MARS).findViewById(R.id.thumbnail).performClick();
        applyAndWait(editor);
        // After Mars the centre pixel must differ from the frame's first colour, while the
        // opposite corners still match each other, so the filter treated the whole solid frame
        // alike.
        for (int i = 0; i < 3; i++) {
            Bitmap frame = VideoTrimmer.frameBitmaps.get(i);
            assertNotEquals(COLORS[i], frame.getPixel(360, 360));
            assertEquals(frame.getPixel(0, 0), frame.getPixel(719, 719));
        }
    }

    @Test
    public void brightnessContrastAndSaturationChangeEveryFrame() throws Exception {
        FrameEditorActivity editor = startEditor(false, COLORS);
        adjust(editor, R.id.sb_brightness, 40);
        assertFrames(0xFF3D8DE8, 0xFF56A55A, 0xFFEE5050);      // +40 on each channel
        // Adjustments stack: contrast works on the already brightened frames, e.g. the first
        // frame's red 0x3D gives (61 − 128) × 2 + 128 = −6, clamped to 0, and its green 0x8D gives
        // (141 − 128) × 2 + 128 = 154, which is 0x9A.
        adjust(editor, R.id.sb_contrast, 2);
        assertFrames(0xFF009AFF, 0xFF2CCA34, 0xFFFF2020);      // twice the distance from 128
        // Saturation 0 leaves only grey, so no exact values are needed: red, green and blue must
        // be equal at the centre of every frame.
        adjust(editor, R.id.sb_saturation, 0);
        for (Bitmap frame : VideoTrimmer.frameBitmaps) {
            int pixel = frame.getPixel(360, 360);
            assertEquals("grey", Color.red(pixel), Color.green(pixel));
            assertEquals("grey", Color.green(pixel), Color.blue(pixel));
        }
    }

    /** The presets as the filter list holds them, and the sliders as the preview shows them. */
    @Test
    public void presetsAndSlidersGiveTheExpectedPixels() throws Exception {
        int colour = Color.rgb(21, 101, 192);
        FrameEditorActivity editor = startEditor(false, colour);
        List<FilterThumbnail> filters = ((FilterAdapter) openFilters(editor).getAdapter()).filters;
        // Mars: contrast 1.5 about 128 first (-32.5 clamps to 0), then brightness +10.
        assertEquals(Color.rgb(10, 98, 234), filtered(filters.get(MARS), colour));
        // (250 − 128) × 1.5 + 128 = 311 already passes 255, so every channel ends at 255 and the
        // result is white.
        assertEquals(Color.WHITE, filtered(filters.get(MARS), Color.rgb(250, 250, 250)));
        // Normal, at index 0, must return the colour unchanged.
        assertEquals(colour, filtered(filters.get(0), colour));
        // Adele is only checked for equal channels, not for exact values.
        int grey = filtered(filters.get(ADELE), colour);
        assertEquals(Color.red(grey), Color.blue(grey));
        assertEquals(Color.green(grey), Color.blue(grey));

        // Discard leaves the filter panel; no filter was picked, so the Adjustment preview starts
        // from the plain colour.
        editor.findViewById(R.id.btn_discard).performClick();
        tapTool(editor, ADJUSTMENT);
        // The raw progress is the brightness offset, the contrast factor and the saturation level.
        assertEquals(Color.rgb(121, 201, 255), slide(editor, R.id.sb_brightness, 100));
        // Contrast 0 pulls every channel onto 128, while contrast 4 gives (21 − 128) × 4 + 128 =
        // −300, clamped to 0, then (101 − 128) × 4 + 128 = 20 and 384, clamped to 255; red
        // reaching 0 with brightness still at 100 means this preview does not add the brightness
        // slider's value.
        assertEquals(Color.rgb(128, 128, 128), slide(editor, R.id.sb_contrast, 0));
        assertEquals(Color.rgb(0, 20, 255), slide(editor, R.id.sb_contrast, 4));
        assertEquals(colour, slide(editor, R.id.sb_contrast, 1));
        grey = slide(editor, R.id.sb_saturation, 0);
        assertEquals(Color.red(grey), Color.blue(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        assertEquals(colour, slide(editor, R.id.sb_saturation, 1));
    }

    /** Playback ended on the last frame: a filter and a slider preview that frame, the one on screen. */
    @Test
    public void filterAndSliderPreviewTheLastFrameShown() throws Exception {
        FrameEditorActivity editor = startEditor(false, COLORS);
        EditorPlaybackTest.idle(300);                                          // three ticks, three frames
        cell(openFilters(editor), 0).findViewById(R.id.thumbnail).performClick();
        // Normal previews the frame on screen, which after three ticks is the last one, COLORS[2].
        assertEquals(COLORS[2], shown(editor));
        editor.findViewById(R.id.btn_discard).performClick();
        tapTool(editor, ADJUSTMENT);
        assertEquals(0xFFC72929, slide(editor, R.id.sb_brightness, 1));      // one brighter
    }

    /** The generator's thread makes the thumbnails; the grid's list takes them on the main thread. */
    @Test
    public void filterThumbnailsReachTheGridOnTheMainThread() throws Exception {
        FrameEditorActivity editor = startEditor(false, COLORS);
        // The current list reference is kept so the loop can tell when the generator has replaced
        // it with a new list.
        List<FilterThumbnail> before = ThumbnailsManager.processedThumbs;
        tapTool(editor, EFFECTS);
        // Polls every 10 ms, for at most 1000 rounds, until the list is a new one holding more
        // than PRESETS.length entries, which is Normal plus every preset.
        for (int i = 0; i < 1000 && (ThumbnailsManager.processedThumbs == before || ThumbnailsManager.processedThumbs.size() <= PRESETS.length); i++) Thread.sleep(10);
        // The extra pause gives the generator's thread time to finish its hand-over; the grid must
        // still be empty because nothing posted to the main looper has run yet.
        Thread.sleep(100);
        RecyclerView grid = editor.findViewById(R.id.recycler_view);
        assertEquals(0, grid.getAdapter().getItemCount());
        // idle runs the main looper's queue, and only then does the grid's list take the
        // thumbnails.
        idle();
        assertEquals(1 + PRESETS.length, grid.getAdapter().getItemCount());
    }

    static RecyclerView openFilters(FrameEditorActivity editor) throws InterruptedException {
        tapTool(editor, EFFECTS);
        RecyclerView grid = editor.findViewById(R.id.recycler_view);
        // The grid fills asynchronously, so the test waits for a first item instead of reading an
        // empty adapter.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        return grid;
    }

    /** Opens Adjustment, moves one slider and applies. */
    static void adjust(FrameEditorActivity editor, int slider, int progress) throws InterruptedException {
        tapTool(editor, ADJUSTMENT);
        ((SeekBar) editor.findViewById(slider)).setProgress(progress);
        applyAndWait(editor);
    }

    /** Moves one slider and reads the preview's pixel. */
    static int slide(FrameEditorActivity editor, int slider, int progress) {
        ((SeekBar) editor.findViewById(slider)).setProgress(progress);
        // The preview is read straight after setProgress with no looper step, so it must already
        // show the new value.
        return shown(editor);
    }

    static int shown(FrameEditorActivity editor) {
        ImageView preview = editor.findViewById(R.id.image_preview);
        // The preview must hold a BitmapDrawable; the frames are solid colours, so the one pixel
        // at (10, 10) stands for the whole picture.
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(10, 10);
    }

    static void applyAndWait(FrameEditorActivity editor) throws InterruptedException {
        tapApply(editor);
        // The apply counts as finished once the editor's progress dialog is hidden.
        waitFor(() -> !editor.progressDialog.isShowing());
    }

    static int filtered(FilterThumbnail thumbnail, int colour) {
        // A 1x1 ARGB_8888 bitmap filled with one colour is run through the preset's filter, so its
        // single pixel shows the filter's effect on that colour.
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        pixel.eraseColor(colour);
        return thumbnail.filter.processFilter(pixel).getPixel(0, 0);
    }

    static void assertFrames(int... expected) {
        for (int i = 0; i < expected.length; i++) {
            // Comparing hex strings makes a failure print both colours readably; only frame i's
            // centre pixel (360, 360) is checked.
            assertEquals(Integer.toHexString(expected[i]), Integer.toHexString(VideoTrimmer.frameBitmaps.get(i).getPixel(360, 360)));
        }
    }
}
