package trim;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import adapter.VideoAdapter;
import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.MainActivity;
import com.example.gifeditormaker.VideoGalleryActivity;
import com.example.gifeditormaker.view.VideoTrimmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: the home buttons open the video gallery; it lists the videos; a tap opens the trimmer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoGalleryTest {

    /** Writes a file under Movies/ and inserts its row into the media store, as the scanner would. */
    static String putVideo(String name, long durationMs, long dateTaken, boolean writeFile) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name);
        if (writeFile) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            }
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/");
        row.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        row.put(MediaStore.Video.Media.DURATION, durationMs);
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        ContentValues scanned = new ContentValues();
        scanned.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        assertEquals(1, resolver.update(uri, scanned, null, null));
        return file.getAbsolutePath();
    }

    /** Taps a home button with the media permissions granted and returns the screen it opens. */
    static Intent tapHome(int buttonId) {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).grantPermissions(home.mediaPermissions);
        home.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the button opened nothing", next);
        return next;
    }

    /** Idles the main looper until the gallery has set its adapter and the loader has filled it. */
    static RecyclerView awaitList(VideoGalleryActivity gallery, int count) throws InterruptedException {
        RecyclerView list = gallery.findViewById(R.id.rv_video);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < count); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Let any second scan finish before the list is read.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull("the gallery set no adapter", list.getAdapter());
        return list;
    }

    @Test
    public void videoButtonListsVideosWithDurationsAndTapOpensTrimmer() throws Exception {
        String older = putVideo("walk.mp4", 65_000, 1_000, true);
        String newer = putVideo("party.mp4", 3_725_000, 2_000, true);
        putVideo("gone.mp4", 5_000, 3_000, false); // a row whose file was deleted

        Intent intent = tapHome(R.id.btn_video_gif);
        assertEquals(VideoGalleryActivity.class.getName(), intent.getComponent().getClassName());
        VideoGalleryActivity gallery = Robolectric.buildActivity(VideoGalleryActivity.class, intent).setup().get();
        RecyclerView list = awaitList(gallery, 2);

        VideoAdapter adapter = (VideoAdapter) list.getAdapter();
        // Newest first, each file once, the deleted one left out.
        assertEquals(2, adapter.getItemCount());
        assertEquals(newer, adapter.videos.get(0).path);
        assertEquals(older, adapter.videos.get(1).path);
        VideoAdapter.VideoViewHolder first = (VideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0);
        VideoAdapter.VideoViewHolder second = (VideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("1:02:05", first.durationView.getText().toString());
        assertEquals("01:05", second.durationView.getText().toString());

        second.thumbnailView.performClick();
        Intent trim = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoTrimmer.class.getName(), trim.getComponent().getClassName());
        assertEquals(older, trim.getStringExtra("key"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the tapped cell is the selected one", 1, adapter.selectedPosition);
    }

    @Test
    public void gifEditorButtonOpensVideoGallery() {
        Intent intent = tapHome(R.id.btn_gif_editor);
        assertEquals(VideoGalleryActivity.class.getName(), intent.getComponent().getClassName());
        Activity gallery = Robolectric.buildActivity(VideoGalleryActivity.class, intent).setup().get();
        assertNotNull(gallery.findViewById(R.id.rv_video));
    }
}
