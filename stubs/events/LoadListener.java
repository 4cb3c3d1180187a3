// Stand-in for Google Mobile Ads (not served): AdListener, under the name the app calls.
package events;

/** Told when an ad load fails. */
public abstract class LoadListener {
    public abstract void onFailed(o3.i_2 error);
}
