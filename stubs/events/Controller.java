// Stand-in for Google Mobile Ads (not served): VideoController and its VideoLifecycleCallbacks, under the names the app calls.
package events;

/** a: the lock; b: the SDK's controller behind it, null when the media has no video. */
public class Controller {
    public final Object a = new Object();
    public Object b;
    private Callback callback;

    public void b(Object controller) {
        synchronized (a) {
            this.b = controller;
        }
    }

    /** Sets the video lifecycle callbacks. */
    public void a(Callback callback) {
        synchronized (a) {
            this.callback = callback;
        }
    }

    /** Video lifecycle callbacks. */
    public abstract static class Callback {
        public abstract void onEvent();
    }
}
