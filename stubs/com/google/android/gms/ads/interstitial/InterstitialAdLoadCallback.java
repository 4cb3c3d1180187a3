// Stand-in for Google Mobile Ads (not served): InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** onAdLoaded is handed the interstitial (an InterstitialAd). */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(Object interstitialAd);
}
