// Stand-in for Google Mobile Ads (not served): an SDK-internal type that actionbar.DelayedBannerCallback names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

import android.util.Log;

/** Logs ad failures. */
public final class ej1 {
    private ej1() {
    }

    public static void b(int code, String message, Throwable t) {
        Log.w("Ads", message + " (code " + code + ")", t);
    }
}
