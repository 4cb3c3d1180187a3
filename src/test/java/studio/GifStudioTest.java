package studio;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.GifPreviewActivity;
import com.example.gifeditormaker.GifStudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: the studio lists the app's GIFs from the media store; a tap opens the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifStudioTest {
    @Test
    public void listsAppGifsOnResumeAndTapOpensPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String appName = app.getString(R.string.app_name);
        gif(app, "Other", "elsewhere.gif");

        ActivityController<GifStudioActivity> controller =
                Robolectric.buildActivity(GifStudioActivity.class, new Intent(app, GifStudioActivity.class)).setup();
        GifStudioActivity studio = controller.get();
        idle();
        assertEquals(0, studio.galleryGrid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, studio.findViewById(R.id.tv_img).getVisibility());

        // A GIF saved while the studio was in the background shows up on return.
        File saved = gif(app, appName, "saved.gif");
        controller.pause().resume();
        idle();
        assertEquals(1, studio.galleryGrid.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, studio.findViewById(R.id.tv_img).getVisibility());

        ImageView thumb = cell(studio.galleryGrid, 0).findViewById(R.id.img_thumb);
        long end = System.currentTimeMillis() + 10_000;
        while (thumb.getDrawable() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull("thumbnail not shown", thumb.getDrawable());
        assertTrue(thumb.performClick());
        Intent next = shadowOf(studio).getNextStartedActivity();
        assertEquals(GifPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getPath(), next.getStringExtra("gif"));
        assertNotNull(Robolectric.buildActivity(GifPreviewActivity.class, next).setup().get());
    }

    /** Writes a GIF under Pictures/folder/ and puts its row in the media store as the scanner would. */
    static File gif(Application app, String folder, String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                image.setRGB(x, y, 0xFF0000);
            }
        }
        assertTrue(ImageIO.write(image, "gif", file));
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder + "/");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        ContentValues scanned = new ContentValues();
        scanned.put(MediaStore.Images.Media.DATA, file.getPath());
        scanned.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        assertEquals(1, app.getContentResolver().update(uri, scanned, null, null));
        return file;
    }

    private static View cell(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no cell at " + position, holder);
        return holder.itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
