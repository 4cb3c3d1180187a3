/*
 * When granted, starts the video gallery directly, skipping the pending-mode write and the
 * interstitial check that the editor handlers perform first.
 */
package com.example.gifeditormaker;

import android.content.Context;
import android.content.Intent;

public final class VideoGalleryLaunchAction extends com.nabinbhandari.android.permissions.PermissionHandler {
   public final MainActivity activity;

   public VideoGalleryLaunchAction(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onGranted() {
      Context context = this.activity;
      context.startActivity(new Intent(context, VideoGalleryActivity.class));
   }
}
