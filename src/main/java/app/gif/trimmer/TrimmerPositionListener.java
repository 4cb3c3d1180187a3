/*
 * Reacts to playback position updates for a VideoTrimmer. It shows or hides handlerTop, stops
 * playback once the position reaches endTime, and otherwise passes the position to updateProgress.
 */
package app.gif.trimmer;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import listener.PositionChangeListener;

import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

public final class TrimmerPositionListener implements PositionChangeListener {
    public final VideoTrimmer trimmer;

    public TrimmerPositionListener(VideoTrimmer videoTrimmer) {
        this.trimmer = videoTrimmer;
    }

    @Override
    public final void onPositionChanged(float position) {
        VideoTrimmer videoTrimmer = this.trimmer;
        // video_loader is checked first, so if it is unset the method throws before touching
        // anything.
        if (videoTrimmer.video_loader != null) {
            // handlerTop is shown when the position exceeds either startTime or endTime, and
            // hidden only when it is at or before both. With start 2000 and end 5000, position
            // 1500 hides it and 2500 shows it.
            if (position > videoTrimmer.startTime || position > videoTrimmer.endTime) {
                View handlerTop = videoTrimmer.handlerTop;
                if (handlerTop != null) {
                    handlerTop.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handlerTop");
                    throw null;
                }
            } else {
                View handlerTop = videoTrimmer.handlerTop;
                if (handlerTop != null) {
                    handlerTop.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handlerTop");
                    throw null;
                }
            }
            // Reaching the end cancels handler messages with code 2, pauses the video, shows the
            // play icon and sets enabled; updateProgress is skipped for that update. With end
            // 5000, position 5000 stops here.
            if (position >= videoTrimmer.endTime) {
                videoTrimmer.handler.removeMessages(2);
                VideoView videoView = videoTrimmer.video_loader;
                if (videoView != null) {
                    videoView.pause();
                    ImageView playIcon = videoTrimmer.playIcon;
                    if (playIcon != null) {
                        playIcon.setVisibility(View.VISIBLE);
                        videoTrimmer.enabled = true;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("icon_video_play");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("video_loader");
                throw null;
            }
            videoTrimmer.updateProgress(position);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("video_loader");
        throw null;
    }
}
