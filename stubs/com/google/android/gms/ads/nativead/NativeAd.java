// Stand-in for Google Mobile Ads (not served): NativeAd and its OnNativeAdLoadedListener.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.vx;

public abstract class NativeAd {
    /** Told of each native ad loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(vx ad);
    }
}
