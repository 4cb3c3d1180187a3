/*
 * Click listener whose kind picks one of two actions. Kind 0 checks camera permissions together
 * with media or storage permissions for a MainActivity, and any other kind passes the click to a
 * PopupController.
 */
package ads;

import android.os.Build;
import android.view.View;

import com.example.gifeditormaker.MainActivity;
import com.example.gifeditormaker.VideoCaptureAction;
import com.example.gifeditormaker.VideoCaptureTapAction;

import kotlin.jvm.internal.Intrinsics;

import app.animation.PopupController;

public final class PermissionClickListener implements View.OnClickListener {
    /**
     * 0 selects the permission check; any other value makes onClick cast target to
     * PopupController, so target must match the kind.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int defaultMode = MainActivity.DEFAULT_MODE;

                Intrinsics.checkNotNullParameter(mainActivity, "this$0");

                // Android 13 and later use the media permissions instead of storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    VideoCaptureAction videoCaptureAction = new VideoCaptureAction(mainActivity);
                    // Permissions.check gets the activity, the permission array, null as its third
                    // argument and the action object that receives the outcome.
                    com.nabinbhandari.android.permissions.Permissions.check(mainActivity, mainActivity.mediaCameraPermissions, null, videoCaptureAction);
                } else {
                    // Below that version the storage-and-camera array is checked, with a
                    // VideoCaptureTapAction receiving the outcome instead.
                    VideoCaptureTapAction videoCaptureAction = new VideoCaptureTapAction(mainActivity);
                    com.nabinbhandari.android.permissions.Permissions.check(mainActivity, mainActivity.storageCameraPermissions, null, videoCaptureAction);
                }

                break;
            default:
                // Every kind except 0 lands here.
                PopupController popupController = (PopupController) this.target;
                popupController.handleClick();
        }
    }

    public PermissionClickListener(int kind, Object callback) {
        this.kind = kind;
        this.target = callback;
    }
}
