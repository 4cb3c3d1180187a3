// Stand-in for Google Mobile Ads (not served): the video options parcel.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.VideoOptions;

public class VideoOptionsParcel {
    public final boolean startMuted;

    public VideoOptionsParcel(VideoOptions options) {
        this.startMuted = options.startMuted;
    }
}
