/*
 * Exercises the rating dialog opened by the home screen's rate button, reading the shown
 * AlertDialog back from ShadowDialog and its RatingBar out of the custom view. The state lives in
 * RateDialog's shared preferences: numOfAccess counts every tap, and disabled, once set, keeps
 * later taps from showing the dialog. A positive press below 2 stars only closes it; 2 or more
 * opens the store page and sets disabled, and the negative button sets disabled without opening
 * anything.
 */
package home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ratedialog.RateDialog;
import support.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 25: the home rate button, its dialog, and the store page for a rating at or above 2 stars. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateTest {
    /**
     * Idling the main looper lets the dialog finish showing before the latest dialog is read; the
     * cast holds only while the dialog is an appcompat AlertDialog.
     */
    static AlertDialog tapRate(MainActivity home) {
        home.findViewById(R.id.rateus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The stars are set before the button is pressed so the press sees them; idling then runs
     * anything the button's handler posted.
     */
    static void rate(AlertDialog dialog, int stars, int button) {
        find(dialog).setRating(stars);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RatingBar find(AlertDialog dialog) {
        // Walks from appcompat's custom panel to its first child layout and from there to that
        // layout's first child, which must be the RatingBar; a reordered dialog layout breaks this
        // cast.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        return (RatingBar) layout.getChildAt(0);
    }

    @Test
    public void lowRatingStaysThenThresholdRatingOpensStoreAndDisablesTheDialog() {
        MainActivity home = TestSupport.home();
        SharedPreferences prefs = home.getSharedPreferences(RateDialog.PREFS_NAME, 0);

        AlertDialog dialog = tapRate(home);
        assertTrue(dialog.isShowing());
        assertEquals(1, prefs.getInt("numOfAccess", 0));
        // One star is below the threshold: nothing opens and the dialog is offered again.
        rate(dialog, 1, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(prefs.getBoolean("disabled", false));

        dialog = tapRate(home);
        assertTrue(dialog.isShowing());
        assertEquals(2, prefs.getInt("numOfAccess", 0));
        // Two stars, the threshold: the store page opens and the dialog is not offered again.
        rate(dialog, 2, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), store.getData());
        assertTrue(prefs.getBoolean("disabled", false));

        // With disabled set, the tap is still counted, making 3, but the dialog handed back is not
        // showing.
        assertFalse(tapRate(home).isShowing());
        assertEquals(3, prefs.getInt("numOfAccess", 0));
    }

    @Test
    public void neverStopsTheDialog() {
        MainActivity home = TestSupport.home();
        AlertDialog dialog = tapRate(home);
        // Five stars are given but the negative button is pressed, so the rating is not acted on
        // and no store page opens.
        rate(dialog, 5, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.getSharedPreferences(RateDialog.PREFS_NAME, 0).getBoolean("disabled", false));
        assertFalse(tapRate(home).isShowing());
    }
}
