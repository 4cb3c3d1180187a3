/*
 * Runs the trimmer's FrameExtractor on the file path of a URI. If that throws, it prints the stack
 * trace and posts ExtractFailedRunnable to the UI thread so the user sees the failure.
 */
package app.gif.trimmer;

import android.net.Uri;

import extractor.FrameExtractor;

import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

public final class FrameExtractRunnable implements Runnable {
    public final Uri dataUri;
    public final VideoTrimmer trimmer;

    public FrameExtractRunnable(VideoTrimmer videoTrimmer, Uri uri) {
        this.trimmer = videoTrimmer;
        this.dataUri = uri;
    }

    @Override
    public final void run() {
        VideoTrimmer videoTrimmer = this.trimmer;
        // These null checks sit outside the try, so a null trimmer or URI fails here without the
        // failure toast.
        Intrinsics.checkNotNullParameter(videoTrimmer, "this$0");
        Uri uri = this.dataUri;
        Intrinsics.checkNotNullParameter(uri, "$dataUri");
        try {
            FrameExtractor frameExtractor = videoTrimmer.frameExtractor;
            if (frameExtractor != null) {
                String path = uri.getPath();
                // A URI with no path throws NullPointerException here, and the catch below turns
                // it into the failure toast, just as it does for an unset frameExtractor.
                Intrinsics.checkNotNull(path);
                frameExtractor.extractFrames(path);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("frameExtractor");
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            videoTrimmer.runOnUiThread(new ExtractFailedRunnable(videoTrimmer));
        }
    }
}
