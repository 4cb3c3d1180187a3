/*
 * Robolectric tests for editing the frame list: removing frames with the manage tool, appending a
 * picked picture, the counters at the end of playback, and discarding an overlay. They reuse
 * EditorPlaybackTest's helpers for opening, ticking, relayout and reading colours. tapRemove
 * removes a row and shown reads an ImageView's bitmap. The static frame lists are cleared after
 * each test.
 */
package editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.view.VideoTrimmer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static editor.EditorPlaybackTest.colours;
import static editor.EditorPlaybackTest.frame;
import static editor.EditorPlaybackTest.idle;
import static editor.EditorPlaybackTest.layout;
import static editor.EditorPlaybackTest.open;
import static editor.EditorPlaybackTest.tapTool;
import static editor.EditorPlaybackTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.png;

/** Editor jobs 9 (manage: remove), 10 (add a picked picture), 19 (discard). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorFramesTest {
    @Before
    public void holdFrames() {
        // Frames then happen only when the test advances the clock, which keeps tick counts exact.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resetFrames() {
        VideoTrimmer.frameBitmaps.clear();
        VideoTrimmer.frameIndices.clear();
    }

    static void tapRemove(FrameEditorActivity activity, int position) {
        activity.rvFrames.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ic_remove).performClick();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so a frame
        // and a relayout rebind the rows before the next lookup.
        frame();
        layout(activity);
    }

    static Bitmap shown(ImageView view) {
        // Returns null when the view holds no BitmapDrawable, for example after it has been
        // cleared.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void removingFramesTakesThemOutOfTheList() {
        FrameEditorActivity activity = open(3);
        // Position 0 is the manage tool.
        tapTool(activity, 0);
        assertEquals(View.VISIBLE, activity.rlManage.getVisibility());
        RecyclerView.Adapter<?> list = activity.rvFrames.getAdapter();
        assertEquals(3, list.getItemCount());

        // open(3) gives red, green and blue; removing position 1 drops green.
        tapRemove(activity, 1);
        assertEquals(List.of(Color.RED, Color.BLUE), colours());
        assertEquals(2, list.getItemCount());
        // The frame now last in the list is removed next, not the one it was bound as.
        tapRemove(activity, 1);
        assertEquals(List.of(Color.RED), colours());
        assertEquals(1, list.getItemCount());
    }

    @Test
    public void pickedPictureBecomesANewFrame() throws Exception {
        FrameEditorActivity activity = open(3);
        tapTool(activity, 0);
        // Adding opens the system picker for images and waits for its result.
        activity.findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "picked.png");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), png(Color.YELLOW));
        // The result carries the picture as a file Uri in its data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertEquals(List.of(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW), colours());
        Bitmap added = VideoTrimmer.frameBitmaps.get(3);
        // made the frames' size, the picture covering it
        assertEquals(40, added.getWidth());
        assertEquals(40, added.getHeight());
        assertEquals(Color.YELLOW, added.getPixel(39, 39));
        // The list, the seek bar's maximum and the end counter all follow the new count of four.
        assertEquals(4, activity.rvFrames.getAdapter().getItemCount());
        assertEquals(4, activity.videoProgress.getMax());
        assertEquals("4", text(activity, R.id.tv_end));

        // Backing out of the picker adds nothing.
        activity.findViewById(R.id.btn_add).performClick();
        // A cancelled pick comes back with no data Intent.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(4, VideoTrimmer.frameBitmaps.size());
    }

    @Test
    public void countersStopAtTheLastFrameAndFollowTheList() {
        FrameEditorActivity activity = open(3);
        // open has already passed one frame; three 100 ms ticks then show the third frame.
        idle(300);
        assertEquals("3", text(activity, R.id.tv_start));
        // No fourth frame: playback stops and rewinds instead of wrapping round.
        idle(100);
        assertTrue(activity.playbackController.paused);
        assertEquals(0, activity.videoProgress.getProgress());
        assertEquals("3", text(activity, R.id.tv_start));
        // With a frame removed, the next run counts two.
        tapTool(activity, 0);
        // Removing red leaves green and blue, so the restarted run shows its first frame as 1 of
        // 2.
        tapRemove(activity, 0);
        activity.findViewById(R.id.play_video).performClick();
        idle(100);
        assertEquals("1", text(activity, R.id.tv_start));
        assertEquals("2", text(activity, R.id.tv_end));
        assertEquals(2, activity.videoProgress.getMax());
    }

    @Test
    public void discardDropsTheUnappliedEditAndShowsTheToolBar() throws Exception {
        FrameEditorActivity activity = open(3);
        // Position 7 is the frame overlay tool.
        tapTool(activity, 7);
        assertEquals(View.VISIBLE, activity.editorContainer.getVisibility());
        // The frame overlays load from the assets; the user taps the first one.
        RecyclerView overlays = null;
        // The overlays arrive after a real delay, so the loop waits up to 300 rounds of 10 ms,
        // passing a frame and relaying out each round.
        for (int i = 0; i < 300 && (overlays == null || overlays.getChildCount() == 0); i++) {
            frame();
            layout(activity);
            overlays = activity.findViewById(R.id.rv_frames);
            Thread.sleep(10);
        }
        overlays.getChildAt(0).findViewById(R.id.frame_image).performClick();
        // imgFrame shows the chosen overlay before anything is applied.
        assertNotNull(shown(activity.imgFrame));

        activity.findViewById(R.id.btn_discard).performClick();
        // Discard undoes only the unapplied overlay; the frame list stays exactly as it was
        // opened.
        assertNull(shown(activity.imgFrame));
        assertEquals(View.VISIBLE, activity.rvTools.getVisibility());
        assertEquals(View.VISIBLE, activity.rlSave.getVisibility());
        assertEquals(View.GONE, activity.rlApply.getVisibility());
        assertEquals(View.GONE, activity.editorContainer.getVisibility());
        assertEquals(List.of(Color.RED, Color.GREEN, Color.BLUE), colours());
    }
}
