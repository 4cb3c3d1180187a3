// Stand-in for Google Mobile Ads (not served): the native ad listener wrapper, under the name the app calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Wraps the app's native ad listener a. Loads never fill, so a is never called. */
public class wx {
    public final NativeAd.OnNativeAdLoadedListener a;

    public wx(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
