/*
 * Runs MyApplication.onCreate by hand over a media store filled with images in three buckets,
 * first with the media permission denied and then granted, and checks the grouping it builds.
 * imagesByBucket is keyed by bucket id and holds each image's path and bucket title, rows with no
 * bucket name are left out, and selectedBucketId names the bucket that sorts first by name,
 * descending.
 */
package home;

import android.graphics.Color;

import com.example.gifeditormaker.MyApplication;

import model.ImageItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.MEDIA_AND_CAMERA;
import static support.TestSupport.image;
import static support.TestSupport.path;

/** Job 1: at start MyApplication groups the device's images by bucket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScanTest {
    @After
    public void resetStatics() {
        // MyApplication.allImages is static and would keep this test's images into the next one.
        MyApplication.allImages.clear();
    }

    @Test
    public void startGroupsImagesByBucketAndSelectsTheLastNamedBucket() throws Exception {
        // image puts a row into the media store and path resolves that row to its file, so the
        // paths read back can be compared.
        File cat1 = path(image("Cats", "11", "cat1.png", Color.RED));
        File cat2 = path(image("Cats", "11", "cat2.png", Color.GREEN));
        File dog = path(image("Dogs", "22", "dog.png", Color.BLUE));
        // A row without a bucket name: its image is left out of the groups.
        image(null, "33", "bird.png", Color.BLACK);

        // The process starts: the system runs the application's onCreate. Before the media
        // permission is granted it scans nothing.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // onCreate is called twice by hand: the first call, with no permission, must leave the map
        // empty, and the second one, after the grant, fills it.
        app.onCreate();
        assertTrue(app.imagesByBucket.isEmpty());
        shadowOf(app).grantPermissions(MEDIA_AND_CAMERA);
        app.onCreate();

        // The second onCreate registers the application as the static instance.
        assertEquals(app, MyApplication.instance);
        assertEquals(new HashSet<>(Arrays.asList("11", "22")), app.imagesByBucket.keySet());
        ArrayList<ImageItem> cats = app.imagesByBucket.get("11");
        assertEquals(2, cats.size());
        // Compared as sets, because the order of the two cat images within their bucket is not
        // fixed.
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
