// Stand-in for Google Mobile Ads (not served): FullScreenContentCallback.
package com.google.android.gms.ads;

/** a: the ad was dismissed; b: it failed to show; c: it showed. */
public abstract class FullScreenContentCallback {
    public abstract void a();

    public abstract void b(o3.a_2 error);

    public abstract void c();
}
