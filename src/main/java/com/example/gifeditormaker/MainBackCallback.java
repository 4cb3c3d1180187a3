package com.example.gifeditormaker;

import android.content.Intent;

import j7.Intrinsics;

public final class MainBackCallback extends androidx.activity.result.c_2 {
    public final MainActivity activity;

    public MainBackCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void b(o3.a_2 ad) {
        // Clears the ad stored on the activity.
        this.activity.interstitialAd = null;
    }

    // Opens the screen matching the pending selection
    @Override
    public final void a() {
        MainActivity mainActivity = this.activity;
        // The two checks are independent. When neither matches, no screen opens, but a new ad is
        // still requested.
        if (Intrinsics.a(mainActivity.selectedAction, "editor")) {
            mainActivity.interstitialAd = null;
            mainActivity.startActivity(new Intent(mainActivity, VideoGalleryActivity.class));
        }
        MainActivity mainActivity2 = this.activity;
        if (Intrinsics.a(mainActivity2.selectedAction, "photo")) {
            mainActivity2.interstitialAd = null;
            mainActivity2.startActivity(new Intent(mainActivity2, ImageSelectionActivity.class));
        }
        // Runs for every selection value.
        mainActivity2.loadInterstitialAd();
    }
}
