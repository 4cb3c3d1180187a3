// Stand-in for Google Mobile Ads (not served): an SDK-internal type that app.tasks.TaskRunnable names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

/** A payload. */
public interface cu1 {
}
