// Stand-in for Google Mobile Ads (not served): VideoOptions and VideoOptions.Builder.
package com.google.android.gms.ads;

/** Video options of a native ad: whether the video starts muted. */
public class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static class Builder {
        public boolean startMuted;
    }
}
