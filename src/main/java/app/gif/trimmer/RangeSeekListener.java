/*
 * Connects a RangeSeekBarView to a VideoTrimmer. Starting a drag stops playback. Moving a thumb
 * turns its percentage value into a time on the video and stores it as the trimmer's start or end,
 * then refreshes the selection text and the selected length. Touch-up and drag-end only check
 * their argument.
 */
package app.gif.trimmer;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import listener.RangeChangeListener;

import com.example.gifeditormaker.view.RangeSeekBarView;
import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

public final class RangeSeekListener implements RangeChangeListener {
    public final VideoTrimmer trimmer;

    public RangeSeekListener(VideoTrimmer videoTrimmer) {
        this.trimmer = videoTrimmer;
    }

    @Override
    public final void onRangeDragEnd(RangeSeekBarView rangeSeekBarView) {
        Intrinsics.checkNotNullParameter(rangeSeekBarView, "rangeSeekBarView");
    }

    @Override
    public final void onRangeDragStart(RangeSeekBarView rangeSeekBarView) {
        Intrinsics.checkNotNullParameter(rangeSeekBarView, "rangeSeekBarView");
        VideoTrimmer videoTrimmer = this.trimmer;
        // Cancels any pending handler messages with code 2 before pausing, then shows the play
        // icon; an unset video_loader or playIcon throws UninitializedPropertyAccessException.
        videoTrimmer.handler.removeMessages(2);
        VideoView videoView = videoTrimmer.video_loader;
        if (videoView != null) {
            videoView.pause();
            ImageView playIcon = videoTrimmer.playIcon;
            if (playIcon != null) {
                playIcon.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("icon_video_play");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("video_loader");
            throw null;
        }
    }

    @Override
    public final void onRangeTouchUp(RangeSeekBarView rangeSeekBarView) {
        Intrinsics.checkNotNullParameter(rangeSeekBarView, "rangeSeekBarView");
    }

    @Override
    public final void onRangeValueChanged(RangeSeekBarView rangeSeekBarView, int index, float value) {
        Intrinsics.checkNotNullParameter(rangeSeekBarView, "rangeSeekBarView");
        VideoTrimmer videoTrimmer = this.trimmer;
        View handlerTop = videoTrimmer.handlerTop;
        if (handlerTop != null) {
            // handlerTop is hidden on every value change and must be set, or the method throws
            // before any time changes.
            handlerTop.setVisibility(View.GONE);
            if (index != 0) {
                if (index == 1) {
                    // value is a percentage of duration: with duration 10000 and value 80, endTime
                    // becomes 8000.
                    videoTrimmer.endTime = (((float) videoTrimmer.duration) * value) / 100;
                }
            } else {
                // Only the start thumb seeks the video, so the preview shows the new start: with
                // duration 10000 and value 25, startTime and the seek target become 2500.
                videoTrimmer.startTime = (((float) videoTrimmer.duration) * value) / 100;
                VideoView videoView = videoTrimmer.video_loader;
                if (videoView != null) {
                    videoView.seekTo((int) videoTrimmer.startTime);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("video_loader");
                    throw null;
                }
            }
            // Any index other than 0 or 1 changes neither time but still reaches here. position
            // becomes the selected length, e.g. 8000 - 2500 = 5500.
            videoTrimmer.updateSelectionText();
            videoTrimmer.position = videoTrimmer.endTime - videoTrimmer.startTime;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("handlerTop");
        throw null;
    }
}
