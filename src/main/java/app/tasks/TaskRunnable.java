/*
 * A Runnable that holds a target, a Serializable payload and an int kind, all set at construction,
 * and branches on kind when run. Kind 0 treats the target as a TaskQueue and the payload as an ht0
 * array, and moves the first element, wrapped, to the front of that queue's pending deque. Any
 * other kind passes the payload to the target's q method.
 */
package app.tasks;

import com.google.android.gms.internal.ads.cu1;
import com.google.android.gms.internal.ads.gj1;
import com.google.android.gms.internal.ads.ht0;
import com.google.android.gms.internal.ads.qx1;
import com.google.android.gms.internal.ads.sx1;
import com.google.android.gms.internal.ads.xw1;

import java.io.Serializable;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Serializable payload;
    /**
     * Selects the branch in run: 0 is the queue push, and every other value is the q call.
     */
    public final int kind;

    public TaskRunnable(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Serializable payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Push the first item, if any, to the front of the queue
                TaskQueue taskQueue = (TaskQueue) target;
                ht0[] items = (ht0[]) payload;
                // Dereferences the queue, so a null target throws NullPointerException here,
                // before the array is read.
                taskQueue.getClass();
                // Only index 0 is read, so an empty array throws ArrayIndexOutOfBoundsException
                // and later elements are ignored.
                ht0 item = items[0];
                if (item != null) {
                    sx1 wrapped = qx1.t(item);
                    gj1 queue = taskQueue.pendingQueue;
                    // The lock is the pendingQueue object, so other code that locks the same
                    // object cannot interleave with this addFirst on its field a.
                    synchronized (queue) {
                        queue.a.addFirst(wrapped);
                    }
                    return;
                }
                return;
            default:
                ((xw1) target).q((cu1) payload);
                return;
        }
    }
}
