/*
 * Drives the video trimmer activity under Robolectric with faked media. Each test registers a
 * source file's duration, first frame and video track with the media shadows, and can also
 * register frames for every name the trimmed clip may receive. open() starts the trimmer and fires
 * the video's prepared listener by hand. drag() and tap() send synthetic touch events to the range
 * bar and the video. The tests then check the time label, the start and end times, the clip
 * written to disk, toasts and the frames extracted into VideoTrimmer's static lists.
 */
package trim;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.view.RangeSeekBarView;
import com.example.gifeditormaker.view.VideoTrimmer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.solid;
import static support.TestSupport.waitFor;

/** Job 6: the trimmer plays and pauses, its handles set the range, trim opens the editor on the frames at the fps setting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrimmerTest {
    /**
     * VideoTrimmer keeps its frames in static lists, which outlive a single test in the same
     * process; clearing them keeps one test's frames from leaking into the next.
     */
    @After
    public void resetFrames() {
        VideoTrimmer.frameBitmaps.clear();
        VideoTrimmer.frameUris.clear();
        VideoTrimmer.frameIndices.clear();
    }

    /** A video file under Movies/ with its metadata, first frame and one video track in the media shadows. */
    static String putVideo(String name, long durationMs) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name);
        file.getParentFile().mkdirs();
        // These bytes are both the file's content and the extractor track's samples, which is why
        // the trimmed clip is expected to be exactly 4096 bytes. The cast wraps, so for example i
        // = 200 stores -56.
        byte[] samples = new byte[4096];
        for (int i = 0; i < samples.length; i++) samples[i] = (byte) i;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(samples);
        }
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        // The frame at time 0 has a grey left half; the timeline check reads pixel (0, 0), which
        // lies in that half.
        ShadowMediaMetadataRetriever.addFrame(path, 0, frame(Color.GRAY));
        // The 64x48 track size matches the frames made by frame().
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 64, 48);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        // KEY_DURATION is in microseconds, so the milliseconds are multiplied by 1000.
        format.setLong(MediaFormat.KEY_DURATION, durationMs * 1000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, samples);
        return path;
    }

    /** A 64x48 frame whose left half has the colour and whose right half is white. */
    static Bitmap frame(int colour) {
        Bitmap bitmap = solid(64, 48, Color.WHITE);
        // Only columns 0 to 31, the left half of the 64-pixel width, get the colour.
        for (int x = 0; x < 32; x++) for (int y = 0; y < 48; y++) bitmap.setPixel(x, y, colour);
        return bitmap;
    }

    /** The colour of the trimmed clip's frame at ms milliseconds: a red that grows with time. */
    static int shade(long ms) {
        // The red channel runs from 0 to 197 over the clip, so the frames taken every 50 ms all
        // differ: 1000 ms gives rgb(50, 0, 0) and 3950 ms gives rgb(197, 0, 0).
        return Color.rgb((int) (ms / 20), 0, 0);
    }

    /**
     * The trimmed clip, 4 s long with a frame every 50 ms, is named after the wall-clock second
     * of the tap: its frames are made ready for each name the next seconds can give.
     */
    static void putTrimmedFrames() {
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsoluteFile()
                + "/" + RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // Read once, with each candidate name offset from it by whole seconds.
        long now = new Date().getTime(); // the clock the trimmer names its clip by
        // Thirty consecutive seconds cover any delay between this call and the trim tap. Each path
        // has the form Movies/<app>/<app>/trim_HHmmss.mp4; for example, if now is 14:03:59, s = 1
        // gives trim_140400.
        for (int s = 0; s < 30; s++) {
            String path = folder + "/" + RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/trim"
                    + new SimpleDateFormat("_HHmmss", Locale.US).format(new Date(now + s * 1000L)) + ".mp4";
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
            // addFrame takes microseconds, hence ms * 1000; this registers 80 frames, at 0, 50, …,
            // 3950 ms.
            for (long ms = 0; ms < 4000; ms += 50) ShadowMediaMetadataRetriever.addFrame(path, ms * 1000, frame(shade(ms)));
        }
    }

    /** Taps trim and returns the editor's Intent once the frames, fps a second, are extracted in time order. */
    static Intent trim(VideoTrimmer trimmer, int fps) throws Exception {
        trimmer.findViewById(R.id.btn_trim).performClick();
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity at the
        // end still returns it.
        waitFor(() -> shadowOf(trimmer).peekNextStartedActivity() != null);
        // The clip is 4 s long, so 10 fps gives 40 frames and 4 fps gives 16.
        assertEquals(4 * fps, VideoTrimmer.frameBitmaps.size());
        for (int i = 0; i < 4 * fps; i++) {
            Bitmap frame = VideoTrimmer.frameBitmaps.get(i);
            assertEquals(720, frame.getWidth());
            assertEquals(720, frame.getHeight());
            // The frames are scaled from 64x48 to 720x720, so x = 100 falls in the coloured left
            // half and x = 620 in the white right half. Frame i is taken at i * 1000 / fps ms; at
            // 4 fps, i = 3 is at 750 ms and has a red of 37.
            assertEquals(shade(i * 1000L / fps), frame.getPixel(100, 360));
            assertEquals(Color.WHITE, frame.getPixel(620, 360));
        }
        return shadowOf(trimmer).getNextStartedActivity();
    }

    /** Opens the trimmer on the file and prepares its video as the system would. */
    static VideoTrimmer open(String path, int durationMs) throws Exception {
        // The source path goes in the "key" extra, the same key VideoGalleryTest expects the
        // gallery to send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimmer.class).putExtra("key", path);
        VideoTrimmer trimmer = Robolectric.buildActivity(VideoTrimmer.class, intent).setup().get();
        // Lets the trimmer's startup work run, with the looper clock moved on by 100 ms.
        idle(100);
        // Nothing decodes the file, so the video view's duration is set on its shadow.
        shadowOf(trimmer.video_loader).setDuration(durationMs);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        // Preparation succeeds because media info was registered for this path just before.
        player.prepare();
        // The trimmer's own prepared listener is fetched from the shadow and called with the
        // prepared player, so its prepared handling runs before the test continues.
        shadowOf(trimmer.video_loader).getOnPreparedListener().onPrepared(player);
        return trimmer;
    }

    static void idle(long millis) {
        // Moves the looper clock forward and runs every task that falls due within that window,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void touch(View view, int action, float x, long downTime) {
        // Every event of one gesture shares its down time, so the view treats DOWN, MOVE and UP as
        // a single gesture; y is always the view's vertical middle.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // The event is only recycled after dispatch has returned.
        event.recycle();
    }

    /** Drags a range handle by its middle to the pixel value that stands for the given percent. */
    static void drag(RangeSeekBarView bar, int index, float percent) {
        float usable = bar.usableWidth, thumb = bar.thumbWidth;
        // The inverse of RangeSeekBarView.updateThumbPosition's pixel-to-percent correction.
        float target = index == 0 ? percent * usable * usable / (100 * (usable + thumb))
                : (percent * usable + 100 * thumb) / (usable + thumb) * usable / 100;
        // value holds the handle's pixel position; adding half the thumb width touches the
        // handle's middle, so the hit test finds that handle.
        float from = bar.getThumbs().get(index).value + thumb / 2;
        long down = SystemClock.uptimeMillis();
        touch(bar, MotionEvent.ACTION_DOWN, from, down);
        // Moving by target minus the current value brings the handle's value to target; UP is sent
        // at the same x, so it adds no further shift.
        touch(bar, MotionEvent.ACTION_MOVE, from + target - bar.getThumbs().get(index).value, down);
        touch(bar, MotionEvent.ACTION_UP, from + target - bar.getThumbs().get(index).value, down);
    }

    static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        // A short press, 50 ms between DOWN and UP, so it counts as a tap and not a long press.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, down);
        idle(50);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, down);
        // The tap is confirmed once the double-tap time has passed.
        idle(400);
    }

    @Test
    public void tapPlaysAndPausesHandlesSetRangeTrimOpensEditorWithFrames() throws Exception {
        String source = putVideo("clip.mp4", 10_000);
        putTrimmedFrames();
        VideoTrimmer trimmer = open(source, 10_000);
        // With nothing dragged yet, the selection covers the whole 10 s video.
        assertEquals("0.0 sec - 10.0 sec", trimmer.textTimeSelection.getText().toString());
        // The strip under the video shows the clip's thumbnails.
        waitFor(() -> trimmer.timeLineView.frameBitmaps != null);
        // The first timeline thumbnail is the source's frame at time 0, whose top-left pixel is
        // grey.
        assertEquals(Color.GRAY, trimmer.timeLineView.frameBitmaps.get(0).getPixel(0, 0));

        tap(trimmer.video_loader);
        // The first tap starts playback and hides the play icon; the second tap pauses and shows
        // it again.
        assertTrue(trimmer.video_loader.isPlaying());
        assertEquals(View.GONE, trimmer.playIcon.getVisibility());
        tap(trimmer.video_loader);
        assertFalse(trimmer.video_loader.isPlaying());
        assertEquals(View.VISIBLE, trimmer.playIcon.getVisibility());

        RangeSeekBarView bar = trimmer.timeLineBar;
        // drag()'s pixel maths need real widths, so the bar must be laid out first.
        assertTrue("the range bar is laid out", bar.usableWidth > 0);
        // 20 % of 10 s is 2.0 s, and moving the start also seeks the video there, within 1 ms.
        drag(bar, 0, 20);
        assertEquals("2.0 sec - 10.0 sec", trimmer.textTimeSelection.getText().toString());
        assertEquals(2000, trimmer.video_loader.getCurrentPosition(), 1);
        // The right handle at 40 % ends the selection at 4.0 s, leaving the 4 s that the
        // registered trimmed frames cover.
        drag(bar, 1, 40);
        assertEquals("2.0 sec - 4.0 sec", trimmer.textTimeSelection.getText().toString());
        drag(bar, 0, -10); // past the left end: the handle stops at the start
        assertEquals("0.0 sec - 4.0 sec", trimmer.textTimeSelection.getText().toString());

        // Frames per second as the settings screen leaves it: unset, its default 10, then 4.
        Intent editor = trim(trimmer, 10);
        assertEquals(FrameEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the trimmed clip's path under "path".
        File clip = new File(editor.getStringExtra("path"));
        assertEquals(trimmer.trimmedVideoPath, clip.getPath());
        assertTrue(clip.getPath(), clip.getPath().startsWith(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + trimmer.getString(R.string.app_name) + "/"));
        assertTrue("the trimmed clip is written", clip.isFile());
        assertEquals("the clip keeps every sample byte", 4096, clip.length());
        assertFalse(trimmer.progressDialog.isShowing());
        // frameIndices holds the strings "0" to "39", in time order.
        for (int i = 0; i < 40; i++) assertEquals(String.valueOf(i), VideoTrimmer.frameIndices.get(i));
        // <package>_preferences is the default shared-preferences file; apply() updates the
        // in-memory value at once, so the next trim reads 4.
        trimmer.getSharedPreferences(trimmer.getPackageName() + "_preferences", 0).edit().putInt("fps_seekbar", 4).apply();
        editor = trim(trimmer, 4);
        FrameEditorActivity opened = Robolectric.buildActivity(FrameEditorActivity.class, editor).setup().get();
        // The editor's progress bar has one step per extracted frame: 4 s at 4 fps gives 16.
        assertEquals(16, opened.videoProgress.getMax());

        trimmer.findViewById(R.id.ic_trim_back).performClick();
        assertTrue("back closes the trimmer", trimmer.isFinishing());
    }

    @Test
    public void limitIsSixSecondsInclusiveAndFailedExtractionShowsToast() throws Exception {
        // 6001 ms selected: the label rounds it to 6.0 but the trim is refused.
        VideoTrimmer longer = open(putVideo("long.mp4", 6001), 6001);
        assertEquals("0.0 sec - 6.0 sec", longer.textTimeSelection.getText().toString());
        longer.findViewById(R.id.btn_trim).performClick();
        idle(100);
        // The toast text is asserted exactly as the trimmer shows it.
        assertEquals("Video must be 5 second", ShadowToast.getTextOfLatestToast());
        // The progress dialog is only created when a trim starts, so null shows none started.
        assertNull("no trim started", longer.progressDialog);
        assertNull(shadowOf(longer).getNextStartedActivity());

        // 6000 ms selected: the clip is trimmed, but its frames can't be read.
        VideoTrimmer exact = open(putVideo("exact.mp4", 6000), 6000);
        exact.findViewById(R.id.btn_trim).performClick();
        assertNotNull("the trim started", exact.progressDialog);
        assertTrue(new File(exact.trimmedVideoPath).isFile());
        waitFor(() -> "Failed to extract frames".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exact.progressDialog.isShowing());
        assertNull("the editor is not opened", shadowOf(exact).getNextStartedActivity());
        // A failed extraction leaves the static frame lists empty.
        assertTrue(VideoTrimmer.frameBitmaps.isEmpty());
    }

    @Test
    public void selectionUnderOneSecondIsStretchedToOneSecond() throws Exception {
        VideoTrimmer trimmer = open(putVideo("clip.mp4", 10_000), 10_000);
        // 5 % of 10 s selects 0.0 to 0.5 s.
        drag(trimmer.timeLineBar, 1, 5);
        assertEquals("0.0 sec - 0.5 sec", trimmer.textTimeSelection.getText().toString());
        trimmer.findViewById(R.id.btn_trim).performClick();
        // Room after the end: the end moves on.
        assertEquals(0, trimmer.startTime, 1);
        assertEquals(1000, trimmer.endTime, 1);
        // Waiting for the failure toast lets the background trim finish before the range is
        // changed again.
        waitFor(() -> "Failed to extract frames".equals(ShadowToast.getTextOfLatestToast()));

        drag(trimmer.timeLineBar, 1, 100);
        // With the end at 10.0 s, the start at 95 % leaves half a second at the very end of the
        // video.
        drag(trimmer.timeLineBar, 0, 95);
        assertEquals("9.5 sec - 10.0 sec", trimmer.textTimeSelection.getText().toString());
        trimmer.findViewById(R.id.btn_trim).performClick();
        // No room after the end: the start moves back.
        assertEquals(9000, trimmer.startTime, 1);
        assertEquals(10_000, trimmer.endTime, 1);
        // The test waits for the dialog to close, so the background trim has finished before the
        // frame lists are cleared.
        waitFor(() -> !trimmer.progressDialog.isShowing());
    }
}
