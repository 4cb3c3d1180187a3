/*
 * Runs once its permission request is granted. It sets the shared activity's pending mode to
 * "photo", then shows the loaded interstitial or, when none has loaded, opens the image selection
 * screen directly.
 */
package com.example.gifeditormaker;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class PhotoSelectionAction extends com.nabinbhandari.android.permissions.PermissionHandler {
    public final MainActivity activity;

    public PhotoSelectionAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        MainActivity activity = this.activity;
        // Set before the ad check, so "photo" is recorded even when the ad is shown instead of the
        // screen being opened.
        activity.pendingMode = "photo";
        final InterstitialAd interstitialAd = activity.interstitialAd;

        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            final Intent intent = new Intent(activity, ImageSelectionActivity.class);
            activity.startActivity(intent);
        }
    }
}
