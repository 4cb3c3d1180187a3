/*
 * Drives MainActivity's home screen under Robolectric: a button is clicked, the intent it left on
 * the shadow activity is checked, and open builds that intent into a live screen. Tests that want
 * buttons to go straight through grant the media and camera permissions on the application shadow
 * before home() runs. The permission test leaves them denied to see the request path, and the
 * camera test feeds results back through receiveResult to reach the trimmer. Static image and
 * frame lists shared across screens are cleared after every test.
 */
package home;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.GifStudioActivity;
import com.example.gifeditormaker.ImageSelectionActivity;
import com.example.gifeditormaker.MainActivity;
import com.example.gifeditormaker.SettingsActivity;
import com.example.gifeditormaker.VideoGalleryActivity;
import com.example.gifeditormaker.view.VideoTrimmer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import support.TestSupport;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.MEDIA_AND_CAMERA;
import static support.TestSupport.home;

/** Jobs 2, 4 and 5: the home buttons, with the ads stand-in answering no fill, and the recorded video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * Fails first if nothing was started, then checks the intent's target class, so a wrong target
     * is reported before Robolectric tries to build it. setup runs create through resume, and idle
     * drains posted work, so a screen that finishes itself while starting is caught by the last
     * assertion. SettingsTest calls this too.
     */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull("nothing opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.idle();
        assertFalse(screen.isFinishing());
        return screen;
    }

    /**
     * MyApplication.allImages and the VideoTrimmer lists are static and outlive both the activity
     * and the test, so a later test would otherwise start with this one's picks and frames.
     */
    @After
    public void resetStatics() {
        com.example.gifeditormaker.MyApplication.allImages.clear();
        VideoTrimmer.frameBitmaps.clear();
        VideoTrimmer.frameIndices.clear();
    }

    @Test
    public void eachHomeButtonOpensItsScreenWithNoAdFill() throws Exception {
        // One image in the media store gives the gallery and photo screens something to list when
        // they are opened below.
        TestSupport.image("Camera", "7", "photo.png", 0xFF00FF00);
        // With both media and camera granted up front, every button opens its own screen instead
        // of the system's permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA_AND_CAMERA);
        MainActivity home = home();
        // The interstitial load was answered with no fill, so the buttons go straight on.
        assertNull(home.interstitialAd);
        ShadowActivity shadow = shadowOf(home);

        // Each click is checked straight after it, so only one started intent is waiting when open
        // reads the queue.
        home.findViewById(R.id.btn_video_gif).performClick();
        open(shadow.getNextStartedActivity(), VideoGalleryActivity.class);
        // The editor button opens the same gallery as the video button; only pendingMode, read
        // after the click, tells the two apart.
        home.findViewById(R.id.btn_gif_editor).performClick();
        open(shadow.getNextStartedActivity(), VideoGalleryActivity.class);
        assertEquals("editor", home.pendingMode);
        home.findViewById(R.id.btn_photo_gif).performClick();
        open(shadow.getNextStartedActivity(), ImageSelectionActivity.class);
        assertEquals("photo", home.pendingMode);
        home.findViewById(R.id.btn_gif_studio).performClick();
        open(shadow.getNextStartedActivity(), GifStudioActivity.class);
        home.findViewById(R.id.btn_setting).performClick();
        open(shadow.getNextStartedActivity(), SettingsActivity.class);

        // The camera button starts the capture for a result with request code 1, the code the
        // third test's answer is routed back under.
        home.findViewById(R.id.btn_gif_camera).performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        assertEquals(1, capture.requestCode);
        // The for-result start was also recorded as a plain start; taking it off here keeps the
        // null check after the rate tap about the rate tap alone.
        shadow.getNextStartedActivity();

        home.findViewById(R.id.rateus).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void missingPermissionsAreAskedAndTheScreenOpensOnceGranted() throws Exception {
        TestSupport.image("Camera", "7", "photo.png", 0xFF00FF00);
        // No grant in this test: home() runs with the media permissions still denied.
        MainActivity home = home();
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.btn_photo_gif).performClick();
        // The system's permission screen opens, not the photo screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The request must ask for exactly home.mediaPermissions; its requestCode is handed back
        // unchanged below so the activity can match the answer to it.
        assertArrayEquals(home.mediaPermissions, request.requestedPermissions);

        // The user allows both: the system grants them and answers the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Calling the callback directly gives the system's answer; the next start shows the
        // activity goes on to the photo screen that was tapped for.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        open(shadow.getNextStartedActivity(), ImageSelectionActivity.class);
    }

    @Test
    public void recordedVideoOpensTheTrimmerOnItsFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA_AND_CAMERA);
        MainActivity home = home();
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.btn_gif_camera).performClick();
        // The very intent that was started for a result is kept, because receiveResult finds the
        // request code from it when answering.
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        shadow.getNextStartedActivity();

        // The camera app saved a clip and answers with its media-store row.
        ContentValues extra = new ContentValues();
        // The 3000 ms duration is stored on the media-store row, matching the length later
        // registered with the media player.
        extra.put(MediaStore.Video.Media.DURATION, 3000);
        Uri row = TestSupport.mediaRow(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/", "clip.mp4",
                "video/mp4", extra, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The file behind the row: the trimmer is expected to receive this path under the "key"
        // extra, not the content Uri.
        File clip = TestSupport.path(row);
        // A cancelled capture opens nothing.
        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        // Nor does one that answers OK with no Uri.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        assertNull(shadow.getNextStartedActivity());

        // Only an OK answer carrying the row's Uri starts the trimmer.
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent().setData(row));
        Intent trim = shadow.getNextStartedActivity();
        assertEquals(clip.getPath(), trim.getStringExtra("key"));
        // ShadowMediaPlayer has no media until told; registering the path with a 3000 ms duration
        // and no preparation delay lets the trimmer's player prepare the clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        VideoTrimmer trimmer = open(trim, VideoTrimmer.class);
        assertEquals(clip.getPath(), trimmer.mSrc.getPath());
    }
}
