/*
 * Static helpers shared by the test classes. mediaRow inserts a media-store row, asks path() where
 * the store placed the file, and writes the content there; image() adds a bucket id, a date and a
 * bucket-name override on top of it. solid and png build one-colour pictures. home and tapHome
 * start the home screen and tap one of its buttons with the media and camera permissions granted.
 * idle runs pending main-looper work, and waitFor and cell build on it so that asynchronous
 * loading and RecyclerView layout finish before tests assert.
 */
package support;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gifeditormaker.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What several test classes share: media-store rows with their files, pictures, the main looper, list cells. */
public final class TestSupport {
    /**
     * Private, so the class is never instantiated; every member is static.
     */
    private TestSupport() {
    }

    /**
     * Inserts a media-store row under relativePath (the store picks its _data and bucket name from
     * it), writes content to that path unless it is null, and returns the row's Uri.
     */
    public static Uri mediaRow(Uri collection, String relativePath, String name, String mime, ContentValues extra, byte[] content) throws Exception {
        // Copying extra first means the three columns set next override any keys of the same name
        // in extra.
        ContentValues values = new ContentValues(extra);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        Uri row = RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
        // A null content leaves a row with no file behind it; VideoGalleryTest uses this for a
        // video whose file was deleted.
        if (content != null) {
            // path() creates the parent folder first; without it, FileOutputStream would fail to
            // open the file.
            try (FileOutputStream out = new FileOutputStream(path(row))) {
                out.write(content);
            }
        }
        return row;
    }

    /** The file a row's _data names, its folder made. */
    public static File path(Uri row) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(row, new String[]{"_data"}, null, null, null)) {
            // The query asks only for _data, so column 0 is the file path.
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            // The folder is made here so callers can write to the file at once; mkdirs simply
            // returns false when the folder already exists.
            file.getParentFile().mkdirs();
            return file;
        }
    }

    /** An image row in bucket bucketId named folder (none when folder is null), its file a PNG of one colour. */
    public static Uri image(String folder, String bucketId, String name, int colour) throws Exception {
        ContentValues extra = new ContentValues();
        extra.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        extra.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        // A null folder still files the picture on disk under Pictures/Birds/. For example,
        // image(null, "b1", "a.png", colour) writes Pictures/Birds/a.png and then sets its bucket
        // display name to null.
        Uri row = mediaRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/" + (folder == null ? "Birds" : folder) + "/", name, "image/png", extra, png(colour));
        // The store names every bucket after the top folder; the device names it after its own.
        ContentValues bucket = new ContentValues();
        // This runs as an update after the insert, because the insert itself sets the bucket name
        // from the path.
        bucket.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        RuntimeEnvironment.getApplication().getContentResolver().update(row, bucket, null, null);
        return row;
    }

    public static Bitmap solid(int width, int height, int colour) {
        // ARGB_8888 keeps the full colour and alpha, so eraseColor fills every pixel with exactly
        // that value.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /** A 60x40 PNG of one colour. */
    public static byte[] png(int colour) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect; the bytes decode back to
        // the same colour.
        solid(60, 40, colour).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The runtime permissions tapHome grants before starting the home screen.
     */
    public static final String[] MEDIA_AND_CAMERA = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /** The home screen, started by its Intent. */
    public static MainActivity home() {
        // setup() takes the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();
        return activity;
    }

    /** Taps a home button, the media and camera permissions held, and returns the Intent it started. */
    public static Intent tapHome(int button) {
        // Granted before the activity is built, so permission checks during startup and in click
        // handlers all see these permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA_AND_CAMERA);
        MainActivity home = home();
        home.findViewById(button).performClick();
        // Lets any work the click posts run before the started intent is read.
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the button opened nothing", next);
        return next;
    }

    public static void idle() {
        // Runs the tasks queued on the main looper that are due now, without advancing the
        // looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until work on other threads has made the condition true (5 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so a condition that is already true returns
        // at once with no idling; 500 rounds with a 10 ms sleep each give the 5 s limit.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // The last check runs after the loop, so a condition that becomes true on the final round
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The cell at a position of a list, scrolled into view. */
    public static View cell(RecyclerView list, int position) {
        // Scrolling and then idling lets layout run; a position that is not laid out has no view
        // holder.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no cell at " + position, holder);
        return holder.itemView;
    }
}
