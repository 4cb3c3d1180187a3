// Stand-in for Google Mobile Ads (not served): an SDK-internal type that actionbar.DelayedBannerCallback names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

/** Makes ad errors. */
public final class ij1 {
    private ij1() {
    }

    /** The ad error with this code and message, caused by cause (may be null). */
    public static o3.a_2 d(int code, String message, o3.a_2 cause) {
        return new o3.a_2(code, message, "com.google.android.gms.ads");
    }
}
