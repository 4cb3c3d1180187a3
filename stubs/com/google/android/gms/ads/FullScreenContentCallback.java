// Stand-in for Google Mobile Ads (not served): FullScreenContentCallback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * Abstract in this stub; the SDK's callbacks are optional no-ops.
     */
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    public abstract void onAdShowedFullScreenContent();
}
