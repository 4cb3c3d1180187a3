/*
 * Checks that the studio screen lists only GIFs in the app's own Pictures folder, reloads that
 * list when it resumes, and opens the preview with the tapped file's path. It also provides gif(),
 * which inserts a media-store row and writes its file, and redGif(), which builds the GIF bytes;
 * GifPreviewTest reuses redGif.
 */
package studio;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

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
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.cell;
import static support.TestSupport.idle;
import static support.TestSupport.mediaRow;
import static support.TestSupport.path;
import static support.TestSupport.waitFor;

/** Job 22: the studio lists the app's GIFs from the media store; a tap opens the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifStudioTest {
    @Test
    public void listsAppGifsOnResumeAndTapOpensPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String appName = app.getString(R.string.app_name);
        // A GIF in another folder: the empty list that follows shows the studio keeps only files
        // under the app-name folder.
        gif("Other", "elsewhere.gif");

        ActivityController<GifStudioActivity> controller =
                Robolectric.buildActivity(GifStudioActivity.class, new Intent(app, GifStudioActivity.class)).setup();
        GifStudioActivity studio = controller.get();
        idle();
        assertEquals(0, studio.galleryGrid.getAdapter().getItemCount());
        // tv_img is visible while the list is empty and turns invisible once an item is listed.
        assertEquals(View.VISIBLE, studio.findViewById(R.id.tv_img).getVisibility());

        // A GIF saved while the studio was in the background shows up on return.
        File saved = gif(appName, "saved.gif");
        // Pause and resume keep the same activity instance, so the new row can reach the grid only
        // through a reload on resume.
        controller.pause().resume();
        idle();
        assertEquals(1, studio.galleryGrid.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, studio.findViewById(R.id.tv_img).getVisibility());

        // cell() scrolls the grid and lays it out, so the holder for position 0 exists.
        ImageView thumb = cell(studio.galleryGrid, 0).findViewById(R.id.img_thumb);
        // The thumbnail loads asynchronously; the tap is made only once it is drawn.
        waitFor(() -> thumb.getDrawable() != null);
        assertTrue(thumb.performClick());
        Intent next = shadowOf(studio).getNextStartedActivity();
        assertEquals(GifPreviewActivity.class.getName(), next.getComponent().getClassName());
        // The path travels in the "gif" extra, which is the key GifPreviewTest uses to open the
        // preview.
        assertEquals(saved.getPath(), next.getStringExtra("gif"));
        assertNotNull(Robolectric.buildActivity(GifPreviewActivity.class, next).setup().get());
    }

    /** A GIF under Pictures/folder/ with its row in the media store. */
    static File gif(String folder, String name) throws Exception {
        // For example, gif("Other", "elsewhere.gif") inserts a row with relative path
        // Pictures/Other/ and display name elsewhere.gif, writes the bytes to the file named by
        // the row's _data, and returns that File; the empty ContentValues adds no extra columns.
        return path(mediaRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES + "/" + folder + "/",
                name, "image/gif", new ContentValues(), redGif()));
    }

    /** A 16x16 red GIF's bytes. */
    static byte[] redGif() throws Exception {
        // TYPE_INT_RGB has no alpha, so every pixel is fully opaque.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                image.setRGB(x, y, 0xFF0000);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ImageIO.write returns false when no writer exists for the format; the assert makes that
        // fail loudly instead of returning an empty array.
        assertTrue(ImageIO.write(image, "gif", bytes));
        return bytes.toByteArray();
    }
}
