/*
 * Reports a failed frame extraction on a VideoTrimmer by closing its progress dialog and showing a
 * short toast. FrameExtractRunnable posts it to the UI thread when extraction throws.
 */
package app.gif.trimmer;

import android.app.Dialog;
import android.widget.Toast;

import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

public final class ExtractFailedRunnable implements Runnable {
    public final VideoTrimmer trimmer;

    public ExtractFailedRunnable(VideoTrimmer videoTrimmer) {
        this.trimmer = videoTrimmer;
    }

    @Override
    public final void run() {
        VideoTrimmer videoTrimmer = this.trimmer;
        Intrinsics.checkNotNullParameter(videoTrimmer, "this$0");
        Dialog dialog = videoTrimmer.progressDialog;
        // If progressDialog was never set, UninitializedPropertyAccessException is thrown and no
        // toast appears.
        if (dialog != null) {
            dialog.dismiss();
            Toast.makeText(videoTrimmer, "Failed to extract frames", Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
        throw null;
    }
}
