/*
 * Checks the settings screen against the app's default shared preferences: the resolution list and
 * fps seek bar are read from the laid-out preference rows, changed through a list click and a
 * touch drag, then read back from both the file and the rows. The trimmer is then fed a decoded
 * frame by hand to show that the saved resolution sizes the frame file it writes, while its
 * in-memory frame stays 720 wide. A second test checks ToolbarActionBar's up-arrow display flag in
 * isolation.
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.SettingsActivity;
import com.example.gifeditormaker.view.VideoTrimmer;

import actionbar.ToolbarActionBar;
import extractor.FrameData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import support.TestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: the resolution and fps preferences are shown and saved, and the trimmer's frames follow the resolution. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * The trimmer's static frame lists, frameUris included since this test fills it, would
     * otherwise carry into the next test.
     */
    @After
    public void resetStatics() {
        VideoTrimmer.frameBitmaps.clear();
        VideoTrimmer.frameIndices.clear();
        VideoTrimmer.frameUris.clear();
    }

    /** The row of the settings list whose title reads title. */
    static View row(RecyclerView list, String title) {
        // Searches only the rows the RecyclerView has laid out, so a preference scrolled off
        // screen is not found and the test fails naming the title.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Throws if the row has no view with that id, which then points at a changed preference
     * layout.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void resolutionAndFpsAreSavedAndTrimmerFramesFollowTheResolution() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The screen is reached from the home button, so this also checks that the button opens
        // SettingsActivity.
        SettingsActivity settings = HomeTest.open(TestSupport.tapHome(R.id.btn_setting), SettingsActivity.class);
        // The preference rows live in the fragment's own list, found through the fragment placed
        // in R.id.settings.
        RecyclerView list = ((SettingsActivity.SettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings)).getListView();
        String resolutionTitle = settings.getString(R.string.pref_resolution);
        String fpsTitle = settings.getString(R.string.pref_fps);
        // The defaults before any change: the resolution summary reads "High (600 px)" and the fps
        // bar shows 10.
        assertEquals("High (600 px)", text(row(list, resolutionTitle), android.R.id.summary));
        assertEquals("10", text(row(list, fpsTitle), androidx.preference.R.id.seekbar_value));

        // Resolution: the list dialog, its first entry.
        row(list, resolutionTitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking position 0 of the list dialog chooses the first entry, which the assertions
        // below show is saved as "360".
        choices.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // fps: one step right on the seek bar.
        // fps: the seek bar dragged to its right end.
        SeekBar bar = row(list, fpsTitle).findViewById(androidx.preference.R.id.seekbar);
        // Pressed at the middle, moved to the right edge and released there, so the thumb ends at
        // the bar's maximum, which is saved as 30.
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The preference screen writes to the default shared preferences file, named from the
        // package name plus "_preferences".
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assertEquals("360", prefs.getString("resolution", null));
        assertEquals(30, prefs.getInt("fps_seekbar", 0));
        assertEquals("Low (360 px)", text(row(list, resolutionTitle), android.R.id.summary));
        assertEquals("30", text(row(list, fpsTitle), androidx.preference.R.id.seekbar_value));

        // Back from settings returns to the screen before.
        settings.findViewById(R.id.setting_back).performClick();
        // The back button only finishes the activity; no new screen is started for it.
        assertTrue(settings.isFinishing());

        // The trimmer fits a decoded 640x480 frame into the 360 px square: the frame file is 360x270.
        File clip = new File(app.getExternalFilesDir(null), "clip.mp4");
        // An empty file is enough for the trimmer to open on, because the frame below is handed
        // straight to onFrameReady rather than decoded from the clip.
        new FileOutputStream(clip).close();
        VideoTrimmer trimmer = HomeTest.open(new Intent(app, VideoTrimmer.class).putExtra("key", clip.getPath()), VideoTrimmer.class);
        Bitmap decoded = TestSupport.solid(640, 480, Color.RED);
        // An ARGB_8888 bitmap of 640x480 holds 640 × 480 × 4 = 1,228,800 bytes, the buffer's size.
        ByteBuffer pixels = ByteBuffer.allocate(decoded.getByteCount());
        decoded.copyPixelsToBuffer(pixels);
        trimmer.onFrameReady(new FrameData(pixels, 640, 480, 0f, 1, 1, 100));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the stored size is needed, so the PNG's bounds are read without decoding its
        // pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(VideoTrimmer.frameUris.get(0).getPath(), bounds);
        // Fitting 640x480 into 360: the scale is 360 / 640 = 0.5625, so the height becomes 480 ×
        // 0.5625 = 270.
        assertEquals(360, bounds.outWidth);
        assertEquals(270, bounds.outHeight);
        // The in-memory frame stays 720 wide, so the resolution setting sizes only the written
        // file.
        assertEquals(720, VideoTrimmer.frameBitmaps.get(0).getWidth());
    }

    @Test
    public void toolbarActionBarShowsAndHidesTheUpArrow() {
        SettingsActivity settings = HomeTest.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class), SettingsActivity.class);
        // The action bar is built by hand on a fresh Toolbar over the settings window's callback,
        // so its display options can be read directly.
        ToolbarActionBar bar = new ToolbarActionBar(new Toolbar(settings), "", new WindowCallbackWrapper(settings.getWindow().getCallback()));
        bar.setDisplayHomeAsUpEnabled(true);
        // Masking with DISPLAY_HOME_AS_UP checks that one flag alone, whatever other options are
        // set.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        bar.setDisplayHomeAsUpEnabled(false);
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}
