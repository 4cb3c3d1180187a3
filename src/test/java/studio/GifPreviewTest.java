/*
 * Checks the GIF preview screen under Robolectric. Before each test, a 16x16 GIF is written to
 * Pictures/<app name>/show.gif. The preview activity is then opened with that path in the "gif"
 * extra. The tests tap share, delete, home and back, and inspect the intents started, whether the
 * file still exists and whether the activity is finishing. The share test also reads the shared
 * content Uri back through the content resolver and compares the bytes with the file, so the share
 * path must resolve to the same file.
 */
package studio;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.example.gifeditormaker.GifPreviewActivity;
import com.example.gifeditormaker.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.idle;
import static support.TestSupport.waitFor;

/** Job 23: the preview shows a saved GIF; share, delete, home and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifPreviewTest {
    /**
     * Set afresh before every test and used by open() and the assertions.
     */
    private Application app;
    private File gif;

    @Before
    public void saveGif() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The FileProvider's external-path root is getExternalStorageDirectory(): put Pictures/ under it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // The share test expects "show.gif" as the subject, so this file name and that assertion
        // must change together.
        gif = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name) + "/show.gif");
        // Files.write does not create folders, so the app's folder must exist before the write.
        gif.getParentFile().mkdirs();
        // The bytes come from GifStudioTest.redGif, so both test classes use the same small GIF.
        Files.write(gif.toPath(), GifStudioTest.redGif());
    }

    private GifPreviewActivity open() {
        // Only the absolute path is passed, under the key "gif", which is the same key
        // GifStudioTest expects the studio to send.
        Intent intent = new Intent(app, GifPreviewActivity.class).putExtra("gif", gif.getPath());
        GifPreviewActivity preview = Robolectric.buildActivity(GifPreviewActivity.class, intent).setup().get();
        // Runs the work posted to the main looper during startup before the caller asserts
        // anything.
        idle();
        return preview;
    }

    @Test
    public void showsGifAndSharesItThroughFileProvider() throws Exception {
        GifPreviewActivity preview = open();
        ImageView shown = preview.findViewById(R.id.gif_preview);
        // The image is decoded by Glide away from the main thread, so the test polls until a
        // drawable appears instead of asserting at once.
        waitFor(() -> shown.getDrawable() != null);
        // A GifDrawable, rather than a plain bitmap drawable, shows the file was decoded as an
        // animated GIF.
        assertTrue("no GIF shown: " + shown.getDrawable(), shown.getDrawable() instanceof GifDrawable);

        assertTrue(preview.findViewById(R.id.gif_share).performClick());
        // Share starts a chooser that wraps the real ACTION_SEND intent, so the send intent is
        // read from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        assertEquals("show.gif", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The stream must be a content Uri under the app's FileProvider authority; the
        // external-storage root set in setup is what lets the provider map the file's path.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getString(R.string.file_provider_authority), stream.getAuthority());
        // Opening the Uri through the resolver proves it maps back to the same file, byte for
        // byte.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(gif.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deleteRemovesFileAndCloses() {
        GifPreviewActivity preview = open();
        assertTrue(preview.findViewById(R.id.gif_delete).performClick());
        // No idling happens between the click and this check, so the file must be deleted within
        // the click handler itself.
        assertFalse(gif.exists());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void homeOpensMainAndBackCloses() {
        GifPreviewActivity preview = open();
        assertTrue(preview.findViewById(R.id.gif_home).performClick());
        Intent home = shadowOf(preview).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // assertEquals on the whole flag set means any extra flag added to the home intent fails
        // this test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        // Building MainActivity from the intent shows the home intent can actually start it.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, home).setup().get());
        // Going home must not close the preview.
        assertFalse(preview.isFinishing());

        assertTrue(preview.findViewById(R.id.preview_back).performClick());
        assertTrue(preview.isFinishing());
        // A second preview is opened because the first is already finishing; it tests the system
        // back path separately from the back button.
        GifPreviewActivity other = open();
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
        // Neither way of going back deletes the GIF.
        assertTrue(gif.exists());
    }
}
