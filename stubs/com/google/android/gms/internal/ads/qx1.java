// Stand-in for Google Mobile Ads (not served): an SDK-internal type that app.tasks.TaskRunnable names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

/** Wraps queued items. */
public final class qx1 {
    private qx1() {
    }

    public static sx1 t(ht0 item) {
        return new sx1(item);
    }
}
