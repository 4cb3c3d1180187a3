// Stand-in for Google Mobile Ads (not served): the internal ad request.
package com.google.android.gms.ads.internal.client;

import java.util.HashSet;

public class InternalAdRequest {
    public final HashSet<String> testDeviceIds;

    public InternalAdRequest(InternalAdRequestBuilder builder) {
        this.testDeviceIds = new HashSet<>(builder.testDeviceIds);
    }
}
