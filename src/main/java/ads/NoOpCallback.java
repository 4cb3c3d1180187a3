/*
 * Video lifecycle callback whose onEvent has an empty body, so events it receives change nothing.
 */
package ads;

import com.google.android.gms.ads.VideoController;

public final class NoOpCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onEvent() {
    }
}
