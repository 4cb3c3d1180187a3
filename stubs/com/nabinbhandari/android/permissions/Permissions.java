// Stand-in for the permissions library com.nabinbhandari.android.permissions (not served): its Permissions.check.
package com.nabinbhandari.android.permissions;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class Permissions {
    private static final AtomicInteger nextKey = new AtomicInteger();

    private Permissions() {
    }

    /**
     * Checks permissions: when the app holds them all, handler.onGranted() runs at once.
     * Otherwise the system is asked for the missing ones through the activity, and
     * handler.onGranted() runs once they are all granted. rationale is not shown.
     */
    public static void check(ComponentActivity activity, String[] permissions, String rationale, PermissionHandler handler) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("permissions#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    for (String permission : missing) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            // A denial ends here with no callback; the library's handler is also
                            // told of denials through onDenied.
                            return;
                        }
                    }
                    handler.onGranted();
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }
}
