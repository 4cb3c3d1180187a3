/*
 * Runnable that writes a frame's progress into the trimmer's title text view, as half of
 * FrameData.progress followed by a percent sign. The frame is fixed at construction, so each
 * update needs a new instance.
 */
package app.gif.trimmer;

import android.widget.TextView;

import extractor.FrameData;

import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressTextUpdater implements Runnable {
    public final FrameData currentFrame;
    public final VideoTrimmer trimmer;

    public ProgressTextUpdater(VideoTrimmer videoTrimmer, FrameData frameData) {
        this.trimmer = videoTrimmer;
        this.currentFrame = frameData;
    }

    @Override
    public final void run() {
        VideoTrimmer videoTrimmer = this.trimmer;
        Intrinsics.checkNotNullParameter(videoTrimmer, "this$0");
        FrameData frameData = this.currentFrame;
        Intrinsics.checkNotNullParameter(frameData, "$currentFrame");
        TextView textView = videoTrimmer.titleText;
        // An unset titleText throws UninitializedPropertyAccessException, reported under the name
        // tvProgress, instead of updating the text.
        if (textView != null) {
            textView.setText(frameData.progress / 2 + "%");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
        throw null;
    }
}
