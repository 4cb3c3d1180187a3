/*
 * Full-screen ad callback tied to the home activity. When the ad is dismissed, it opens the video
 * gallery or the image picker according to MainActivity.pendingMode, then requests a new
 * interstitial. A failed show only clears the stored ad.
 */
package com.example.gifeditormaker;

import android.content.Intent;

import com.google.android.gms.ads.AdError;

import kotlin.jvm.internal.Intrinsics;

public final class MainBackCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final MainActivity activity;

    public MainBackCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError ad) {
        this.activity.interstitialAd = null;
    }

    // Opens the screen matching the pending selection
    @Override
    public final void onAdDismissedFullScreenContent() {
        MainActivity mainActivity = this.activity;
        if (Intrinsics.areEqual(mainActivity.pendingMode, "editor")) {
            // The stored ad is cleared only in the two matched branches; any other pendingMode
            // value opens nothing.
            mainActivity.interstitialAd = null;
            mainActivity.startActivity(new Intent(mainActivity, VideoGalleryActivity.class));
        }
        if (Intrinsics.areEqual(mainActivity.pendingMode, "photo")) {
            mainActivity.interstitialAd = null;
            mainActivity.startActivity(new Intent(mainActivity, ImageSelectionActivity.class));
        }
        // This runs on every dismissal, whichever branch matched.
        mainActivity.loadInterstitialAd();
    }
}
