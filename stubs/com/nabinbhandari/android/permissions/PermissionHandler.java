// Stand-in for the permissions library com.nabinbhandari.android.permissions (not served): its PermissionHandler.
package com.nabinbhandari.android.permissions;

/** Told once every permission asked for is held. */
public abstract class PermissionHandler {
    public abstract void onGranted();
}
