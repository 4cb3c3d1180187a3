/*
 * Walks the photos-to-GIF path: the home button opens ImageSelectionActivity over five images in
 * two buckets, pictures are picked from both folders, one is removed from the selected strip, and
 * Create fills VideoTrimmer's static frame lists before starting FrameEditorActivity.
 * MyApplication.allImages holds the picks across folder changes and VideoTrimmer's lists hand the
 * frames to the editor, so both are cleared after every test. Picks wait for Glide to show the
 * cell, because an empty cell refuses the tap.
 */
package photos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.ImageSelectionActivity;
import com.example.gifeditormaker.MyApplication;
import com.example.gifeditormaker.view.VideoTrimmer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.cell;
import static support.TestSupport.idle;
import static support.TestSupport.image;
import static support.TestSupport.tapHome;
import static support.TestSupport.waitFor;

/** Job 7: photos to GIF, from the home button to the editor's frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosToGifTest {
    /**
     * Runs before the screen opens, so the media store already holds both buckets when
     * ImageSelectionActivity scans it.
     */
    @Before
    public void putImages() throws Exception {
        // Bucket "Beach" (id 200) holds red, green, blue, yellow; bucket "Alps" (id 100) one grey.
        image("Alps", "100", "grey.png", Color.GRAY);
        image("Beach", "200", "red.png", Color.RED);
        image("Beach", "200", "green.png", Color.GREEN);
        image("Beach", "200", "blue.png", Color.BLUE);
        image("Beach", "200", "yellow.png", Color.YELLOW);
    }

    @After
    public void resetStatics() {
        // allImages and the trimmer's lists are static; this test fills all three.
        MyApplication.allImages.clear();
        VideoTrimmer.frameBitmaps.clear();
        VideoTrimmer.frameIndices.clear();
    }

    @Test
    public void pickFromTwoFoldersRemoveOneCreateOpensEditorWithFourFrames() throws Exception {
        ImageSelectionActivity screen = openFromHome();
        // The folders come back Alps before Beach, and the grid opens on Alps with its one image.
        assertEquals(2, screen.folderList.getAdapter().getItemCount());
        assertEquals("Alps", folderTitle(screen, 0));
        assertEquals("Beach", folderTitle(screen, 1));
        assertEquals(1, screen.imageGrid.getAdapter().getItemCount());
        // Picks grey in Alps, the first of the four frames expected at the end.
        pick(screen, 0);

        // Tapping Beach moves the tick off Alps and reloads the grid with Beach's four images; the
        // Alps pick stays in allImages.
        tap(cell(screen.folderList, 1).findViewById(R.id.clickableView));
        assertFalse(((CheckBox) cell(screen.folderList, 0).findViewById(R.id.cbSelect)).isChecked());
        assertEquals(4, screen.imageGrid.getAdapter().getItemCount());
        pick(screen, 0);
        // Two picks, grey and red, are still under the minimum of three, so Create is refused.
        assertRefused(screen);
        pick(screen, 1);
        pick(screen, 2);
        // Four picks in all: grey from Alps and three from Beach.
        assertEquals(4, MyApplication.allImages.size());
        // Grid cell 1 carries the badge text "1" while its image is picked; the badge is checked
        // again after the removal.
        assertEquals("1", ((TextView) cell(screen.imageGrid, 1).findViewById(R.id.textView1)).getText().toString());

        // Remove green (third in the strip), tapped twice before the strip rebinds: its badge in
        // the grid clears, and the 3 left keep their places.
        ImageView remove = cell(screen.selectedStrip, 2).findViewById(R.id.ivRemove);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        tap(remove);
        assertEquals(3, MyApplication.allImages.size());
        // The removal shows a toast whose text begins with the 3-image message followed by a line
        // break.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("At least 3 images require \n"));
        assertEquals("", ((TextView) cell(screen.imageGrid, 1).findViewById(R.id.textView1)).getText().toString());
        assertEquals(View.GONE, cell(screen.selectedStrip, 0).findViewById(R.id.ivRemove).getVisibility());
        // Picking yellow brings the selection back to four, in strip order grey, red, blue,
        // yellow.
        pick(screen, 3);

        tap(screen.findViewById(R.id.btn_create));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FrameEditorActivity.class.getName(), next.getComponent().getClassName());
        // Create turns the picks, in strip order, into 720x720 frames in VideoTrimmer's static
        // list; green is missing because it was removed.
        assertEquals(4, VideoTrimmer.frameBitmaps.size());
        assertFrame(Color.GRAY, VideoTrimmer.frameBitmaps.get(0));
        assertFrame(Color.RED, VideoTrimmer.frameBitmaps.get(1));
        assertFrame(Color.BLUE, VideoTrimmer.frameBitmaps.get(2));
        assertFrame(Color.YELLOW, VideoTrimmer.frameBitmaps.get(3));
        // The indices simply number the four frames from 0.
        assertEquals("[0, 1, 2, 3]", VideoTrimmer.frameIndices.toString());
        // The editor is built on the started intent to show it opens on the frames Create left
        // behind.
        assertNotNull(Robolectric.buildActivity(FrameEditorActivity.class, next).setup().get());
    }

    @Test
    public void createWithNothingPickedIsRefused() {
        assertRefused(openFromHome());
    }

    /** Create shows the 3-image message and starts nothing. */
    private static void assertRefused(ImageSelectionActivity screen) {
        // Checks the toast's whole text, so any extra line added to it fails this.
        tap(screen.findViewById(R.id.btn_create));
        assertEquals("At least 3 images require", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private ImageSelectionActivity openFromHome() {
        // tapHome returns the intent the home button started, so the button's target is checked
        // before building it.
        Intent next = tapHome(R.id.btn_photo_gif);
        assertEquals(ImageSelectionActivity.class.getName(), next.getComponent().getClassName());
        ImageSelectionActivity screen = Robolectric.buildActivity(ImageSelectionActivity.class, next).setup().get();
        idle();
        return screen;
    }

    /** Taps an image of the grid once Glide has shown it (the listener refuses an empty cell). */
    private void pick(ImageSelectionActivity screen, int position) throws InterruptedException {
        // waitFor polls until Glide has set a drawable on the cell's image, since the click
        // listener refuses an empty cell.
        waitFor(() -> ((ImageView) cell(screen.imageGrid, position).findViewById(R.id.imageView1)).getDrawable() != null);
        tap(cell(screen.imageGrid, position).findViewById(R.id.clickableView));
    }

    private static String folderTitle(ImageSelectionActivity screen, int position) {
        return ((TextView) cell(screen.folderList, position).findViewById(R.id.textView1)).getText().toString();
    }

    private static void tap(View view) {
        // performClick returns true only when a click listener is attached, so a view that ignores
        // taps fails here.
        assertTrue(view.performClick());
        idle();
    }

    /** The picture covers the whole 720x720 frame in its colour. */
    private static void assertFrame(int colour, Bitmap frame) {
        // Samples the centre and two points near opposite corners; 717 is 720 - 3, just inside the
        // bottom-right edge, so a picture that did not cover the whole frame shows a different
        // colour there.
        assertEquals(720, frame.getWidth());
        assertEquals(720, frame.getHeight());
        assertEquals(colour, frame.getPixel(360, 360));
        assertEquals(colour, frame.getPixel(2, 2));
        assertEquals(colour, frame.getPixel(717, 717));
    }
}
