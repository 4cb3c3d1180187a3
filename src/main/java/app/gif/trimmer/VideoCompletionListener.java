/*
 * When playback completes, moves the trimmer's video back to the start of the selected range.
 */
package app.gif.trimmer;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoTrimmer trimmer;

    public VideoCompletionListener(VideoTrimmer videoTrimmer) {
        this.trimmer = videoTrimmer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoTrimmer videoTrimmer = this.trimmer;
        Intrinsics.checkNotNullParameter(videoTrimmer, "this$0");
        VideoView view = videoTrimmer.video_loader;
        if (view != null) {
            // It only seeks and does not start playback again. startTime is truncated to whole
            // units for seekTo, and an unset video_loader throws
            // UninitializedPropertyAccessException.
            view.seekTo((int) videoTrimmer.startTime);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("video_loader");
        throw null;
    }
}
