/*
 * Robolectric tests for the editor's save and exit paths. Each test opens an editor on three
 * frames through the EditorPlaybackTest helpers, with choreographer frames paused so display work
 * waits until the test steps it. The save test sets the speed, saves, waits for the progress
 * dialog to close and the preview activity to be started, then decodes the written file through
 * readGif to check its folder, name, delays and frame colours. The exit test checks that both the
 * back key and the back arrow ask first. VideoTrimmer's static frame lists are shared by every
 * test and are emptied after each one.
 */
package editor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.GifPreviewActivity;
import com.example.gifeditormaker.view.VideoTrimmer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Node;

import java.io.File;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import static editor.EditorPlaybackTest.frame;
import static editor.EditorPlaybackTest.open;
import static editor.EditorPlaybackTest.tapBar;
import static editor.EditorPlaybackTest.tapTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.waitFor;

/** Editor jobs 20 (export the GIF) and 21 (leave the editor). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {
    @Before
    public void holdFrames() {
        // With the choreographer paused, frame callbacks wait until the test moves time on, so
        // what has been drawn at each check is decided by the test's own steps.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resetFrames() {
        // The frame lists are static on VideoTrimmer and outlive the activity, so without clearing
        // them the next test's editor would start with this test's frames.
        VideoTrimmer.frameBitmaps.clear();
        VideoTrimmer.frameIndices.clear();
    }

    /** The GIF's frames: for each, its delay (1/100 s) and the colour in its middle. */
    static int[][] readGif(File gif) throws Exception {
        // Returns one row per image as {delay, colour}, and try-with-resources closes the stream
        // even when a read fails.
        try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(in);
            // getNumImages(true) makes the reader scan the whole stream, so the array has one slot
            // for every frame in the file.
            int[][] frames = new int[reader.getNumImages(true)][];
            for (int i = 0; i < frames.length; i++) {
                // The image's metadata tree in the GIF plugin's native format has several
                // children, so the loop below walks siblings until it reaches the graphic control
                // extension, the node that carries delayTime.
                Node control = reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0").getFirstChild();
                while (!control.getNodeName().equals("GraphicControlExtension")) control = control.getNextSibling();
                int delay = Integer.parseInt(control.getAttributes().getNamedItem("delayTime").getNodeValue());
                // reader.read decodes the whole image, but only the pixel at (20, 20) is kept as
                // the frame's colour.
                frames[i] = new int[] {delay, reader.read(i).getRGB(20, 20)};
            }
            return frames;
        }
    }

    @Test
    public void saveWritesTheGifWithTheChosenDelayAndOpensItsPreview() throws Exception {
        FrameEditorActivity activity = open(3);
        // Speed position 4: 250 ms a frame; then apply.
        tapTool(activity, 1);
        tapBar((SeekBar) activity.sbInterval.getChildAt(0), 4);
        activity.btnApply.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.btnApply.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));

        // before and after bracket the save so the timestamp in the file name can be checked to
        // fall between them.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.editor_save).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The wait ends only when the dialog has closed and an activity start is queued; peeking
        // leaves the intent in place so getNextStartedActivity can take it next.
        waitFor(() -> !progress.isShowing() && shadowOf(activity).peekNextStartedActivity() != null);
        long after = System.currentTimeMillis();
        Intent preview = shadowOf(activity).getNextStartedActivity();

        assertEquals(GifPreviewActivity.class.getName(), preview.getComponent().getClassName());
        File gif = new File(preview.getStringExtra("gif"));
        // The GIF must land in a folder named after the app_name string inside the public Pictures
        // directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        assertEquals(dir.getAbsolutePath(), gif.getParentFile().getAbsolutePath());
        assertTrue(gif.getName(), gif.getName().matches("\\d+\\.gif"));
        // With the suffix stripped, the name must parse as a millisecond count that lies within
        // [before, after].
        long millis = Long.parseLong(gif.getName().replace(".gif", ""));
        assertTrue(before <= millis && millis <= after);
        int[][] frames = readGif(gif);
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        assertEquals(3, frames.length);
        for (int i = 0; i < 3; i++) {
            // The chosen 250 ms per frame is stored in GIF hundredths of a second, so each delay
            // must read 25; the colours show the three frames kept their order.
            assertEquals("frame " + i, 25, frames[i][0]);
            assertEquals("frame " + i, colours[i], frames[i][1]);
        }
    }

    @Test
    public void backAsksFirstAndOnlyConfirmingCloses() {
        FrameEditorActivity activity = open(3);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("Do you want to Exit Editing? ", ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Your progress will be lost if you exit without saving", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // No (the negative button) must dismiss the question and leave the activity running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // frame() is called so the dismissal is processed before isShowing and isFinishing are
        // checked.
        frame();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        // The editor's own back arrow asks the same; Yes closes the editor.
        activity.findViewById(R.id.editor_back).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
        // Only Yes (the positive button) finishes the editor.
        assertTrue(activity.isFinishing());
    }
}
