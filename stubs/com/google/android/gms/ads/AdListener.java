// Stand-in for Google Mobile Ads (not served): AdListener.
package com.google.android.gms.ads;

/** Told when an ad load fails. */
public abstract class AdListener {
    /**
     * Abstract in this stub; the SDK's AdListener method is an optional no-op.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);
}
