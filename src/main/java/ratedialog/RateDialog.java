/*
 * Builds a five-star rating AlertDialog whose buttons lead either to onRated or to the
 * preferences. Set title, message, cancelable, threshold, listener and callback first, because
 * build() reads them once. build() creates dialog but does not show it. onRated compares the
 * whole-star rating with threshold and calls callback afterwards in either branch.
 */
package ratedialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import callbacks.ScreenEventCallback;
import callbacks.ScreenStateListener;

/**
 * Asks the user to rate the app with one to five stars. Set the fields, then build() makes the
 * dialog. On OK, a rating at or above threshold opens the app's store page and the dialog is not
 * offered again; a lower one is reported to listener. callback hears of every rating given.
 * "Never" stops the dialog from being offered. prefs keeps numOfAccess and disabled.
 */
public final class RateDialog {
    public static final String PREFS_NAME = "rate_dialog";

    public final Context context;
    public String title;
    public String message;
    public boolean cancelable = true;
    /**
     * The comparison is inclusive: with 3, ratings 3 to 5 go to the store and ratings 0 to 2 go to
     * listener.
     */
    public int threshold = 3;
    public ScreenStateListener listener;
    public ScreenEventCallback callback;
    public final SharedPreferences prefs;
    public AlertDialog dialog;

    public RateDialog(Context context) {
        this.context = context;
        // Every instance opens the same "rate_dialog" preferences file, so a "disabled" flag
        // written by one is seen by all later ones.
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final void build() {
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // A step of 1 keeps the rating whole, so the int cast in the OK handler drops nothing; if
        // no star is chosen, the rating is 0.
        ratingBar.setStepSize(1f);
        // Wrapped so the bar keeps its own width and shows exactly five stars.
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // "Later" has no listener, so it only closes the dialog and leaves the preferences
        // untouched, and the dialog may be offered again.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(layout)
                .setCancelable(cancelable)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onRated((int) ratingBar.getRating());
                    }
                })
                .setNegativeButton("Never", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        prefs.edit().putBoolean("disabled", true).apply();
                    }
                })
                .setNeutralButton("Later", null)
                .create();
    }

    /**
     * For example, 4 stars with threshold 3 writes "disabled" and opens the store, while 2 stars
     * calls listener; callback runs in both cases.
     */
    final void onRated(int stars) {
        if (stars >= threshold) {
            prefs.edit().putBoolean("disabled", true).apply();
            // The market scheme plus this app's package name sends the store to the app's own
            // page.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            context.startActivity(intent);
        } else if (listener != null) {
            listener.onScreenStateChanged();
        }
        if (callback != null) {
            callback.onScreenEvent();
        }
    }
}
