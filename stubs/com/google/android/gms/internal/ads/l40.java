// Stand-in for Google Mobile Ads (not served): the SDK's logger, under the name the app calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class l40 {
    private static final String TAG = "Ads";

    private l40() {
    }

    /** Logs a warning. */
    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    /** Logs an error. */
    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
