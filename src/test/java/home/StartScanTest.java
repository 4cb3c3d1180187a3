package home;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.gifeditormaker.MyApplication;

import model.ImageItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 1: at start MyApplication groups the device's images by bucket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScanTest {
    /**
     * Inserts a media-store row under relativePath (the store picks its _data and bucket name from
     * it), writes content to that path and returns the row's Uri.
     */
    static Uri mediaRow(Uri collection, String relativePath, String name, String mime, ContentValues extra, byte[] content) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues(extra);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        Uri row = resolver.insert(collection, values);
        try (FileOutputStream out = new FileOutputStream(path(row))) {
            out.write(content);
        }
        return row;
    }

    static File path(Uri row) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(row, new String[]{"_data"}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            return file;
        }
    }

    static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static Uri image(String folder, String bucketId, String name, int color) throws Exception {
        ContentValues extra = new ContentValues();
        extra.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        extra.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        Uri row = mediaRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/" + (folder == null ? "Birds" : folder) + "/", name, "image/png", extra, png(color));
        // The store names every bucket after the top folder; the device names it after its own.
        ContentValues bucket = new ContentValues();
        bucket.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        RuntimeEnvironment.getApplication().getContentResolver().update(row, bucket, null, null);
        return row;
    }

    @After
    public void resetStatics() {
        MyApplication.allImages.clear();
    }

    @Test
    public void startGroupsImagesByBucketAndSelectsTheLastNamedBucket() throws Exception {
        File cat1 = path(image("Cats", "11", "cat1.png", Color.RED));
        File cat2 = path(image("Cats", "11", "cat2.png", Color.GREEN));
        File dog = path(image("Dogs", "22", "dog.png", Color.BLUE));
        // A row without a bucket name: its image is left out of the groups.
        image(null, "33", "bird.png", Color.BLACK);

        // The process starts: the system runs the application's onCreate.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onCreate();

        assertEquals(app, MyApplication.instance);
        assertEquals(new HashSet<>(Arrays.asList("11", "22")), app.imagesByBucket.keySet());
        ArrayList<ImageItem> cats = app.imagesByBucket.get("11");
        assertEquals(2, cats.size());
        assertEquals(new HashSet<>(Arrays.asList(cat1.getPath(), cat2.getPath())),
                new HashSet<>(Arrays.asList(cats.get(0).path, cats.get(1).path)));
        assertEquals("Cats", cats.get(0).title);
        assertEquals(dog.getPath(), app.imagesByBucket.get("22").get(0).path);
        assertEquals("Dogs", app.imagesByBucket.get("22").get(0).title);
        // Sorted by bucket name descending: "Dogs" comes first and is the one selected.
        assertEquals("22", app.selectedBucketId);
        assertFalse(app.imagesByBucket.containsKey("33"));
    }
}
