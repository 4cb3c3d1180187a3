// Stand-in for Google Mobile Ads (not served): a native ad's MediaContent.
package com.google.android.gms.ads;

/** Its video controller, and the source of the SDK's own controller behind it. */
public abstract class MediaContent {
    public final VideoController videoController = new VideoController();
    public Source controllerSource;

    public interface Source {
        Object getVideoController();
    }
}
