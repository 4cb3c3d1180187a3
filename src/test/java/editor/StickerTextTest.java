/*
 * Robolectric tests for the editor's sticker and text tools. Both tools put items on the
 * StickerView over the preview, and Apply draws them into every frame in VideoTrimmer's shared
 * list, whose frames are 840 pixels wide. To turn view coordinates into frame pixels, the tests
 * multiply by 840 over the view's size, measured before Apply. Gestures go through touch, which
 * replays a down, five moves and an up, so the view gets a full drag or tap. The text field is
 * found by walking the dialog's view tree, and each styling control is checked by drawing the view
 * before and after the change.
 */
package editor;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.sticker.Sticker;
import com.example.gifeditormaker.sticker.StickerView;
import com.example.gifeditormaker.view.VideoTrimmer;

import app.editor.fragment.TextEditorFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static editor.BackgroundOverlayTest.COLORS;
import static editor.BackgroundOverlayTest.STICKER;
import static editor.BackgroundOverlayTest.TEXT;
import static editor.BackgroundOverlayTest.asset;
import static editor.BackgroundOverlayTest.draw;
import static editor.BackgroundOverlayTest.startEditor;
import static editor.BackgroundOverlayTest.tapApply;
import static editor.BackgroundOverlayTest.tapTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.cell;
import static support.TestSupport.idle;
import static support.TestSupport.waitFor;

/** Jobs 15 (Stickers) and 16 (Text) of the frame editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTextTest {
    @After
    public void resetFrames() {
        VideoTrimmer.frameBitmaps.clear();
        VideoTrimmer.frameIndices.clear();
    }

    @Test
    public void stickerFlippedMovedAnotherDeletedThenAppliedIsInEveryFrame() throws Exception {
        FrameEditorActivity editor = startEditor(false, COLORS);
        tapTool(editor, STICKER);
        RecyclerView grid = editor.findViewById(R.id.rv_sticker);
        // Sticker thumbnails arrive asynchronously, so the test waits for an adapter with items
        // before it expects exactly three.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        assertEquals(3, grid.getAdapter().getItemCount());
        StickerView view = editor.findViewById(R.id.sticker_view);

        cell(grid, 0).findViewById(R.id.img_sticker).performClick();
        idle();
        assertEquals(1, view.stickers.size());
        Sticker first = view.stickers.get(0);
        // Mapped corners are four (x, y) pairs: top-left at 0–1, top-right at 2–3, bottom-left at
        // 4–5 and bottom-right at 6–7, which is how the flip, delete and box checks index them.
        float[] c = first.getMappedCorners();
        // size is the span between the top corners, and (cx, cy) is the centre taken from the top
        // edge's x span and the left edge's y span.
        float size = c[2] - c[0], cx = (c[0] + c[2]) / 2, cy = (c[1] + c[5]) / 2;
        touch(view, c[2], c[3], c[2], c[3]);                      // the flip icon (right top)
        assertTrue(first.isFlippedHorizontally);
        // After the drag the sticker's centre sits at cx − size / 2 and its right edge at cx.
        touch(view, cx, cy, cx - size / 2, cy);                    // drag it left by half its size

        cell(grid, 1).findViewById(R.id.img_sticker).performClick();
        idle();
        assertEquals(2, view.stickers.size());
        float[] d = view.stickers.get(1).getMappedCorners();
        // The delete icon removes only the second sticker, leaving the flipped and moved first
        // one.
        touch(view, d[0], d[1], d[0], d[1]);                      // the delete icon (left top)
        assertEquals(1, view.stickers.size());
        // The view is captured at its size while the panel is open; its picture fills 840x840.
        float sx = 840f / view.getWidth(), sy = 840f / view.getHeight();
        tapApply(editor);

        // One sample colour from each sticker image tells which sticker covers a frame pixel.
        int yellow = asset("stickers/sticker1.png").getPixel(32, 32);
        int green = asset("stickers/sticker2.png").getPixel(32, 32);
        for (int i = 0; i < 3; i++) {
            Bitmap frame = VideoTrimmer.frameBitmaps.get(i);
            assertEquals(840, frame.getWidth());
            // Worked example: with size 200 and cx 400, the moved centre is at 300 and must be
            // yellow, while the probe at 450 lies past the new right edge at 400 and must show the
            // frame's own colour.
            assertEquals(yellow, frame.getPixel((int) ((cx - size / 2) * sx), (int) (cy * sy)));
            assertEquals(COLORS[i], frame.getPixel((int) ((cx + size / 4) * sx), (int) (cy * sy)));
            // The far corner at (5, 5) keeps the frame's colour.
            assertEquals(COLORS[i], frame.getPixel(5, 5));
            // No pixel may equal the deleted sticker's sample colour.
            assertEquals("no deleted sticker", 0, count(frame, green));
        }
        // Applying also empties the view's sticker list.
        assertTrue(view.stickers.isEmpty());
    }

    @Test
    public void typedTextStyledByEachControlIsDrawnIntoEveryFrame() throws Exception {
        FrameEditorActivity editor = startEditor(false, COLORS);
        // The text has two lines, joined by a line break.
        type(editor, "Hi\nGIF");
        assertFalse("OK closes the dialog", ShadowDialog.getLatestDialog().isShowing());
        StickerView view = editor.findViewById(R.id.sticker_view);
        assertEquals(1, view.stickers.size());
        assertEquals("Text", ((TextView) editor.findViewById(R.id.tv_bar_title)).getText().toString());
        // The styling panel is the fragment now in the container, and its controls are driven
        // directly.
        TextEditorFragment panel = (TextEditorFragment) editor.getSupportFragmentManager().findFragmentById(R.id.container);

        // Each control changes what the text sticker shows.
        restyle(view, "colour", () -> panel.colorSeekBar.setProgress(143));
        restyle(view, "alpha", () -> {
            panel.mTabLayout.getTabAt(2).select();
            panel.alphaSeekBar.setProgress(200);
        });
        restyle(view, "size", () -> {
            panel.mTabLayout.getTabAt(0).select();
            panel.sbSize.setProgress(12);
        });
        restyle(view, "letter spacing", () -> panel.sbSpacing.setProgress(30));
        restyle(view, "line spacing", () -> panel.sbLineSpacing.setProgress(20));
        restyle(view, "shadow", () -> {
            panel.mTabLayout.getTabAt(1).select();
            panel.sbShadowColor.setProgress(1000);
            panel.sbShadowRadius.setProgress(8);
        });
        restyle(view, "font", () -> {
            panel.mTabLayout.getTabAt(3).select();
            RecyclerView fonts = panel.rvFonts;
            // Only one font is offered, and picking it must still change the drawing.
            assertEquals(1, fonts.getAdapter().getItemCount());
            cell(fonts, 0).findViewById(R.id.ll_fontbackground).performClick();
        });

        float[] c = view.stickers.get(0).getMappedCorners();
        float sx = 840f / view.getWidth(), sy = 840f / view.getHeight();
        // The sticker's top-left and bottom-right corners in frame pixels, widened by 40 each way,
        // e.g. a corner at view x 100 with sx 2 gives a box edge at 160.
        Rect box = new Rect((int) (c[0] * sx) - 40, (int) (c[1] * sy) - 40, (int) (c[6] * sx) + 40, (int) (c[7] * sy) + 40);
        tapApply(editor);
        for (int i = 0; i < 3; i++) {
            int[] pixels = pixels(VideoTrimmer.frameBitmaps.get(i));
            int inBox = 0, red = 0;
            for (int p = 0; p < pixels.length; p++) {
                if (pixels[p] != COLORS[i]) {
                    // p % 840 and p / 840 turn the row-major index back into x and y, because the
                    // frames are 840 wide.
                    assertTrue("text outside the sticker's place", box.contains(p % 840, p / 840));
                    inBox++;
                    // A pixel counts as red when its red exceeds its green by more than 150.
                    red += Color.red(pixels[p]) - Color.green(pixels[p]) > 150 ? 1 : 0;
                }
            }
            // Each frame needs more than 500 changed pixels, all inside the box, and more than 50
            // of them strongly red.
            assertTrue(inBox > 500);
            assertTrue("the text's colour (red)", red > 50);
        }
    }

    @Test
    public void emptyTextKeepsTheDialogOpenWithTheFieldsErrorAndCancelBringsTheToolsBack() {
        FrameEditorActivity editor = startEditor(false, COLORS);
        // OK is pressed with an empty field.
        EditText field = type(editor, "");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the dialog stays open", dialog.isShowing());
        assertEquals("Your message", field.getError().toString());
        assertTrue(((StickerView) editor.findViewById(R.id.sticker_view)).stickers.isEmpty());

        // Cancel closes the dialog, and after idle the tool list must be visible again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rv_tools).getVisibility());
    }

    /** Taps the Text tool, types into the dialog's field and presses OK. */
    static EditText type(FrameEditorActivity editor, String text) {
        tapTool(editor, TEXT);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The field is found by type, depth-first from the dialog's decor view.
        EditText field = find(dialog.getWindow().getDecorView(), EditText.class);
        field.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs what OK posted before the caller checks the result.
        idle();
        return field;
    }

    static void restyle(StickerView view, String control, Runnable change) {
        // Draws the view before and after the change, with idle in between so posted redraw work
        // has run, and fails with the control's name if the two images match.
        Bitmap before = draw(view);
        change.run();
        idle();
        assertFalse(control + " changes nothing", before.sameAs(draw(view)));
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Returns the first view of the type found depth-first, the view itself first, or null
        // when there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The ViewGroup test sits in the loop condition, so a leaf view skips the loop and the
        // method returns null for it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the bitmap row by row with the width as stride, so index p is pixel (p % width, p
        // / width).
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /** A finger put down at (x0, y0), moved to (x1, y1) and lifted. */
    static void touch(View view, float x0, float y0, float x1, float y1) {
        // Five moves split the path evenly and arrive 10 ms apart, with the up at +60 ms; e.g.
        // from (0, 0) to (100, 0) the moves land at 20, 40, 60, 80 and 100, and for a tap, where
        // both points match, every move stays on the spot.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
        // idle runs what the gesture posted before the caller checks the stickers.
        idle();
    }

    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int pixel : pixels(bitmap)) {
            // Counts only exact ARGB matches, so a blended edge pixel does not count.
            n += pixel == color ? 1 : 0;
        }
        return n;
    }
}
