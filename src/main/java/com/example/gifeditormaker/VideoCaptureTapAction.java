/*
 * When granted, it starts the system video recorder under request code 1;
 * MainActivity.onActivityResult matches that code and sends the recorded file's path to the
 * trimmer.
 */
package com.example.gifeditormaker;

import android.content.Intent;

public final class VideoCaptureTapAction extends com.nabinbhandari.android.permissions.PermissionHandler {
   public final MainActivity activity;

   public VideoCaptureTapAction(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onGranted() {
      Intent video_cam_intent = new Intent("android.media.action.VIDEO_CAPTURE");
      this.activity.startActivityForResult(video_cam_intent, 1);
   }
}
