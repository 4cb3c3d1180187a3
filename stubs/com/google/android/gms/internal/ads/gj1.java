// Stand-in for Google Mobile Ads (not served): an SDK-internal type that app.tasks.TaskRunnable names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

/** A queue: a. */
public class gj1 {
    public final ArrayDeque<sx1> a = new ArrayDeque<>();
}
