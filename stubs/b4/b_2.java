// Stand-in for Google Mobile Ads (not served): NativeAd and its OnNativeAdLoadedListener, under the names the app calls.
package b4;

import com.google.android.gms.internal.ads.vx;

public abstract class b_2 {
    /** Told of each native ad loaded. */
    public interface c_2 {
        void a(vx ad);
    }
}
