/*
 * Handles the trimmer's playback seek bar, whose progress runs in thousandths of the video's
 * duration. Touching the bar pauses playback, and releasing it seeks the video to the chosen time.
 * A user move outside the selected range is reported to updateProgress as the nearest range bound.
 */
package app.gif.trimmer;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

public final class TrimmerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoTrimmer trimmer;

    public TrimmerSeekBarListener(VideoTrimmer videoTrimmer) {
        this.trimmer = videoTrimmer;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float clampedTime;
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        VideoTrimmer videoTrimmer = this.trimmer;
        // progress is read as thousandths: duration 10000 and progress 150 give time 1500.
        float time = ((float) videoTrimmer.duration) * ((float) progress) / 1000.0f;
        // Changes made from code are ignored, and a user time inside the range returns without any
        // call. With startTime 2000, time 1500 is clamped and updateProgress(2000) runs.
        if (fromUser) {
            if (time < videoTrimmer.startTime) {
                clampedTime = videoTrimmer.startTime;
            } else if (time > videoTrimmer.endTime) {
                clampedTime = videoTrimmer.endTime;
            } else {
                return;
            }
            videoTrimmer.updateProgress(clampedTime);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        VideoTrimmer videoTrimmer = this.trimmer;
        // Cancels handler messages with code 2, pauses, shows the play icon and calls
        // notifyPosition(false). An unset video_loader or playIcon throws
        // UninitializedPropertyAccessException first.
        videoTrimmer.handler.removeMessages(2);
        VideoView videoView = videoTrimmer.video_loader;
        if (videoView != null) {
            videoView.pause();
            ImageView playIcon = videoTrimmer.playIcon;
            if (playIcon != null) {
                playIcon.setVisibility(View.VISIBLE);
                videoTrimmer.notifyPosition(false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("icon_video_play");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("video_loader");
        throw null;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        VideoTrimmer videoTrimmer = this.trimmer;
        videoTrimmer.handler.removeMessages(2);
        VideoView videoView = videoTrimmer.video_loader;
        if (videoView != null) {
            videoView.pause();
            ImageView playIcon = videoTrimmer.playIcon;
            if (playIcon != null) {
                playIcon.setVisibility(View.VISIBLE);
                // Converts the bar's final progress to a time the same way onProgressChanged does,
                // but without clamping, so the seek can land outside startTime and endTime.
                int progress = (int) ((((float) videoTrimmer.duration) * ((float) seekBar.getProgress())) / 1000.0f);
                VideoView videoToSeek = videoTrimmer.video_loader;
                if (videoToSeek != null) {
                    videoToSeek.seekTo(progress);
                    // notifyPosition(false) runs only after the seek has been issued.
                    videoTrimmer.notifyPosition(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("video_loader");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("icon_video_play");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("video_loader");
        throw null;
    }
}
