// Stand-in for Google Mobile Ads (not served): an SDK-internal task queue that app.tasks.TaskRunnable names.
package app.tasks;

import com.google.android.gms.internal.ads.gj1;

/** pendingQueue: the queue items are pushed onto. */
public class TaskQueue {
    public final gj1 pendingQueue = new gj1();
}
