// Stand-in for Google Mobile Ads (not served): an SDK-internal type that actionbar.DelayedBannerCallback names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

/** Makes ad errors. */
public final class ij1 {
    private ij1() {
    }

    /** The ad error with this code and message, caused by cause (may be null). */
    public static AdError d(int code, String message, AdError cause) {
        return new AdError(code, message, "com.google.android.gms.ads");
    }
}
