// Stand-in for Google Mobile Ads (not served): InterstitialAd, under the name the app calls.
package x3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * An interstitial ad. A load b(...) answers its callback with a load failure (no fill), so no
 * interstitial is ever made.
 */
public abstract class a_2 {
    public static void b(Context context, String adUnitId, o3.e_2 request, b_2 callback) {
        callback.f(o3.i_2.noFill());
    }

    /** Sets the full screen content callback. */
    public abstract void c(FullScreenContentCallback callback);

    /** Shows the ad over the activity. */
    public abstract void e(Activity activity);
}
