// Stand-in for Google Mobile Ads (not served): VideoController and its VideoLifecycleCallbacks.
package com.google.android.gms.ads;

/** lock guards delegate, the SDK's controller behind this one, null when the media has no video. */
public class VideoController {
    public final Object lock = new Object();
    public Object delegate;
    private VideoLifecycleCallbacks callbacks;

    public void setDelegate(Object controller) {
        synchronized (lock) {
            this.delegate = controller;
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        synchronized (lock) {
            // Only stored; this stub never calls it, whereas the SDK reports video events to it.
            this.callbacks = callbacks;
        }
    }

    /** Video lifecycle callbacks. */
    public abstract static class VideoLifecycleCallbacks {
        public abstract void onEvent();
    }
}
