/*
 * Checks the video gallery. It lists videos from the media store newest first, leaves out rows
 * whose file is missing, formats each duration, and opens the trimmer on the tapped video. It also
 * applies a new video's rescan on the main thread after a content-change notification, and keeps
 * exactly one content observer across restarts. putVideo builds the rows through
 * TestSupport.mediaRow, adding date-taken and duration columns.
 */
package trim;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import adapter.VideoAdapter;
import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.VideoGalleryActivity;
import com.example.gifeditormaker.view.VideoTrimmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.mediaRow;
import static support.TestSupport.path;
import static support.TestSupport.tapHome;
import static support.TestSupport.waitFor;

/** Job 3 (job 4's button is tapped in HomeTest): the video gallery lists the videos; a tap opens the trimmer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoGalleryTest {

    /** A video row under Movies/ with its duration, its file written unless it was deleted. */
    static String putVideo(String name, long durationMs, long dateTaken, boolean writeFile) throws Exception {
        // DATE_TAKEN decides the listing order and DURATION, in milliseconds, feeds the duration
        // label.
        ContentValues extra = new ContentValues();
        extra.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        extra.put(MediaStore.Video.Media.DURATION, durationMs);
        // When writeFile is false, null content leaves the row without a file behind it.
        return path(mediaRow(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES + "/", name, "video/mp4",
                extra, writeFile ? new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'} : null)).getAbsolutePath();
    }

    @Test
    public void videoButtonListsVideosWithDurationsAndTapOpensTrimmer() throws Exception {
        String older = putVideo("walk.mp4", 65_000, 1_000, true);
        String newer = putVideo("party.mp4", 3_725_000, 2_000, true);
        // Its date is the newest, so if missing files were not dropped it would head the list.
        putVideo("gone.mp4", 5_000, 3_000, false); // a row whose file was deleted

        // tapHome grants the media and camera permissions, taps the button and returns the intent
        // it started.
        Intent intent = tapHome(R.id.btn_video_gif);
        assertEquals(VideoGalleryActivity.class.getName(), intent.getComponent().getClassName());
        VideoGalleryActivity gallery = Robolectric.buildActivity(VideoGalleryActivity.class, intent).setup().get();
        // The adapter is set once both scans have started; the last one fills the list.
        RecyclerView list = gallery.findViewById(R.id.rv_video);
        // The list may fill in more than one pass, so the test waits for at least two items, then
        // idles 100 ms more to let any later update and layout settle.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        VideoAdapter adapter = (VideoAdapter) list.getAdapter();
        // Newest first, each file once, the deleted one left out.
        assertEquals(2, adapter.getItemCount());
        assertEquals(newer, adapter.videos.get(0).path);
        assertEquals(older, adapter.videos.get(1).path);
        VideoAdapter.VideoViewHolder first = (VideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0);
        VideoAdapter.VideoViewHolder second = (VideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(1);
        // 3 725 000 ms is 1 h 2 min 5 s, shown as "1:02:05"; 65 000 ms is 65 s, shown under an
        // hour as "01:05".
        assertEquals("1:02:05", first.durationView.getText().toString());
        assertEquals("01:05", second.durationView.getText().toString());

        second.thumbnailView.performClick();
        Intent trim = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoTrimmer.class.getName(), trim.getComponent().getClassName());
        // The trimmer receives the file path under "key", the extra TrimmerTest.open also uses.
        assertEquals(older, trim.getStringExtra("key"));
        // Runs any work the tap posted before selectedPosition is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the tapped cell is the selected one", 1, adapter.selectedPosition);
    }

    @Test
    public void addedVideoReachesGridOnMainThreadAndRestartsKeepOneObserver() throws Exception {
        putVideo("walk.mp4", 65_000, 1_000, true);
        // Built without an explicit intent, so the gallery starts straight from its default
        // intent.
        ActivityController<VideoGalleryActivity> controller = Robolectric.buildActivity(VideoGalleryActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_video);
        waitFor(() -> list.getAdapter() != null);
        putVideo("party.mp4", 5_000, 2_000, true);
        // The store reports the new video as the device's does; the rescan runs while the main thread waits.
        controller.get().getContentResolver().notifyChange(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
        // The main thread sleeps without idling the looper, so work posted to it cannot run; a
        // count still at 1 shows the background rescan left the adapter's list alone.
        Thread.sleep(500);
        assertEquals("the grid's list is not changed off the main thread", 1, list.getAdapter().getItemCount());
        // Once the looper is idled, the posted update brings the count to 2.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Each start registers an observer; the one of the start before is let go.
        controller.stop().restart().start();
        ShadowContentResolver resolver = shadowOf(controller.get().getContentResolver());
        // After a second start, only one observer is left on the video collection, so the earlier
        // one was unregistered.
        assertEquals(1, resolver.getContentObservers(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());
        controller.destroy();
        // Destroying the activity leaves no observer registered on the collection.
        assertEquals(0, resolver.getContentObservers(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());
    }
}
