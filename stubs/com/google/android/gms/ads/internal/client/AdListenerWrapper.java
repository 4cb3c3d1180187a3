// Stand-in for Google Mobile Ads (not served): the AdListener wrapper.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

/** Wraps the app's ad listener. */
public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
