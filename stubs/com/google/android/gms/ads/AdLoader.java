// Stand-in for Google Mobile Ads (not served): AdLoader and AdLoader.Builder.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderBuilderDelegate;
import com.google.android.gms.ads.internal.client.InternalAdRequest;

/**
 * A native ad loader. Its loadAd(request) answers the ad listener set on the builder's delegate
 * with a load failure (no fill); no native ad is ever handed to the native ad listener.
 */
public class AdLoader {
    private final AdLoaderBuilderDelegate delegate;

    AdLoader(AdLoaderBuilderDelegate delegate) {
        this.delegate = delegate;
    }

    public void loadAd(InternalAdRequest request) {
        // Always reports no fill, at once and during this call; the SDK requests an ad and answers
        // later, sometimes with one.
        if (delegate.adListener != null) {
            delegate.adListener.listener.onAdFailedToLoad(LoadAdError.noFill());
        }
    }

    /** The builder: delegate takes the listeners and options; build() builds. */
    public static class Builder {
        public final AdLoaderBuilderDelegate delegate = new AdLoaderBuilderDelegate();

        public Builder(Context context, String adUnitId) {
        }

        public AdLoader build() {
            return new AdLoader(delegate);
        }
    }
}
