// Stand-in for Google Mobile Ads (not served): the internal ad request builder.
package com.google.android.gms.ads.internal.client;

import java.util.HashSet;

public class InternalAdRequestBuilder {
    public final HashSet<String> testDeviceIds = new HashSet<>();
}
