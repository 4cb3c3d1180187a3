/*
 * Runs when its permission request is granted. It marks the activity's pending mode as "editor",
 * then shows the interstitial if one has loaded; otherwise it opens the video gallery straight
 * away.
 */
package com.example.gifeditormaker;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class EditorTapAction extends com.nabinbhandari.android.permissions.PermissionHandler {
   public final MainActivity activity;

   public EditorTapAction(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onGranted() {
      MainActivity activity = this.activity;
      // Written ahead of the null check, so the mode is set on both the ad path and the direct
      // path.
      activity.pendingMode = "editor";
      InterstitialAd interstitialAd = activity.interstitialAd;
      if (interstitialAd != null) {
         interstitialAd.show(activity);
      } else {
         Intent intent = new Intent(activity, VideoGalleryActivity.class);
         activity.startActivity(intent);
      }

   }
}
