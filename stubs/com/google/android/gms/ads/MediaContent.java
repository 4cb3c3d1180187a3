// Stand-in for Google Mobile Ads (not served): a native ad's MediaContent.
package com.google.android.gms.ads;

/** b: the video controller; a: the source of the SDK's own controller. */
public abstract class MediaContent {
    public final events.Controller b = new events.Controller();
    public Source a;

    public interface Source {
        Object f();
    }
}
