// Stand-in for Google Mobile Ads (not served): the SDK-internal logger that actionbar.DelayedBannerCallback names.
package adutil;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String message) {
        Log.i("Ads", message);
    }
}
