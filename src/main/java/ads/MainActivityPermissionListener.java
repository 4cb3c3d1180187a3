/*
 * Click handler that asks for the permissions needed to browse videos, then passes a gallery
 * action as the handler to run on the result. Devices at API level 33 or higher ask for the
 * activity's mediaPermissions and use VideoGalleryClickAction.
 */
package ads;

import android.os.Build;
import android.view.View;

import com.example.gifeditormaker.MainActivity;
import com.example.gifeditormaker.VideoGalleryClickAction;
import com.example.gifeditormaker.VideoGalleryLaunchAction;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityPermissionListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityPermissionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultMode = MainActivity.DEFAULT_MODE;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Older devices ask for storagePermissions instead and use VideoGalleryLaunchAction. The
        // null argument means no rationale text is given to the permission library.
        if (Build.VERSION.SDK_INT >= 33) {
            com.nabinbhandari.android.permissions.Permissions.check(mainActivity, mainActivity.mediaPermissions, null, new VideoGalleryClickAction(mainActivity));
        } else {
            com.nabinbhandari.android.permissions.Permissions.check(mainActivity, mainActivity.storagePermissions, null, new VideoGalleryLaunchAction(mainActivity));
        }
    }
}
