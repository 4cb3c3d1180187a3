// Stand-in for Google Mobile Ads (not served): an SDK-internal type that app.tasks.TaskRunnable names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

/** A queued item, wrapped: a. */
public class sx1 {
    public final ht0 a;

    public sx1(ht0 a) {
        this.a = a;
    }
}
