/*
 * Sets up the trimmer once its video is ready to play. It sizes the VideoView to fit the surface
 * layout at the video's aspect ratio and reads the duration. It then chooses an initial selected
 * range, moves the range bar thumbs to match and seeks to the range start. Last, it sets the range
 * bar's minimum distance from the thumb gap. Every view it touches must already be set, or
 * UninitializedPropertyAccessException stops setup at that point.
 */
package app.gif.trimmer;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.example.gifeditormaker.view.RangeSeekBarView;
import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoTrimmer trimmer;

    public VideoPreparedListener(VideoTrimmer videoTrimmer) {
        this.trimmer = videoTrimmer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoTrimmer videoTrimmer = this.trimmer;
        Intrinsics.checkNotNullParameter(videoTrimmer, "this$0");
        float videoRatio = ((float) mediaPlayer.getVideoWidth()) / ((float) mediaPlayer.getVideoHeight());
        View surfaceForWidth = videoTrimmer.surfaceLayout;
        if (surfaceForWidth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout_surface_view");
            throw null;
        }
        int width = surfaceForWidth.getWidth();
        View surfaceForHeight = videoTrimmer.surfaceLayout;
        if (surfaceForHeight == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout_surface_view");
            throw null;
        }
        int height = surfaceForHeight.getHeight();
        // Both ratios are width over height, so a larger ratio means a wider shape.
        float surfaceRatio = ((float) width) / ((float) height);
        VideoView videoForParams = videoTrimmer.video_loader;
        if (videoForParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video_loader");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = videoForParams.getLayoutParams();
        // Fit the video into the surface keeping its aspect ratio
        if (videoRatio > surfaceRatio) {
            // Example: a 1920x1080 video (ratio 1.78) in a 1080x1920 surface (ratio 0.56) is
            // wider, so it gets width 1080 and height 607.
            layoutParams.width = width;
            layoutParams.height = (int) (((float) width) / videoRatio);
        } else {
            // A taller video fills the height: a 1080x1920 video (0.5625) in a 1920x1080 surface
            // becomes 607 wide and 1080 tall.
            layoutParams.width = (int) (videoRatio * ((float) height));
            layoutParams.height = height;
        }
        VideoView videoToResize = videoTrimmer.video_loader;
        if (videoToResize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video_loader");
            throw null;
        }
        videoToResize.setLayoutParams(layoutParams);
        ImageView playIcon = videoTrimmer.playIcon;
        if (playIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon_video_play");
            throw null;
        }
        playIcon.setVisibility(View.VISIBLE);
        VideoView videoForDuration = videoTrimmer.video_loader;
        if (videoForDuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video_loader");
            throw null;
        }
        // The duration is kept as a float and drives all later range and percentage math.
        float duration = (float) videoForDuration.getDuration();
        videoTrimmer.duration = duration;
        int unsetStart = videoTrimmer.unsetStart;
        // When unsetStart is not -1 and fits in the duration, it is used as a window length
        // centered on the middle. Duration 10000 and unsetStart 4000 give start 3000, end 7000 and
        // thumb values 30 and 70.
        if (duration >= ((float) unsetStart) && unsetStart != -1) {
            float half = duration / 2;
            // Integer division happens before widening, so an odd length such as 4001 still gives
            // a half of 2000.
            float halfRange = (float) (unsetStart / 2);
            videoTrimmer.startTime = half - halfRange;
            videoTrimmer.endTime = half + halfRange;
            RangeSeekBarView startThumbBar = videoTrimmer.timeLineBar;
            if (startThumbBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeLineBar");
                throw null;
            }
            startThumbBar.updateThumbValue(0, (videoTrimmer.startTime * ((float) 100)) / duration);
            RangeSeekBarView endThumbBar = videoTrimmer.timeLineBar;
            if (endThumbBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeLineBar");
                throw null;
            }
            endThumbBar.updateThumbValue(1, (videoTrimmer.endTime * ((float) 100)) / videoTrimmer.duration);
        } else {
            int unsetEnd = videoTrimmer.unsetEnd;
            // unsetEnd is tried the same way only if unsetStart was -1 or longer than the video.
            // If neither applies, the whole video is selected and the thumbs are not moved.
            if (!(duration >= ((float) unsetEnd)) || unsetEnd == -1) {
                videoTrimmer.startTime = 0.0f;
                videoTrimmer.endTime = duration;
            } else {
                float half = duration / 2;
                float halfRange = (float) (unsetEnd / 2);
                videoTrimmer.startTime = half - halfRange;
                videoTrimmer.endTime = half + halfRange;
                RangeSeekBarView startThumbBar = videoTrimmer.timeLineBar;
                if (startThumbBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeLineBar");
                    throw null;
                }
                startThumbBar.updateThumbValue(0, (videoTrimmer.startTime * ((float) 100)) / duration);
                RangeSeekBarView endThumbBar = videoTrimmer.timeLineBar;
                if (endThumbBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeLineBar");
                    throw null;
                }
                endThumbBar.updateThumbValue(1, (videoTrimmer.endTime * ((float) 100)) / videoTrimmer.duration);
            }
        }
        VideoView videoToSeek = videoTrimmer.video_loader;
        if (videoToSeek == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video_loader");
            throw null;
        }
        // The seek truncates startTime to whole units, and position is set to the full duration
        // here, not to the selected length.
        videoToSeek.seekTo((int) videoTrimmer.startTime);
        videoTrimmer.position = videoTrimmer.duration;
        RangeSeekBarView timeLineBar = videoTrimmer.timeLineBar;
        if (timeLineBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeLineBar");
            throw null;
        }
        // minDistance is the current gap between the two thumbs' values, 40 for thumbs at 30 and
        // 70.
        timeLineBar.minDistance = timeLineBar.getThumbs().get(1).value - timeLineBar.getThumbs().get(0).value;
        // Both thumbs are reported as released at their current offsets, start thumb first, before
        // the selection text is refreshed.
        timeLineBar.notifyThumbReleased(timeLineBar, 0, timeLineBar.getThumbs().get(0).offset);
        timeLineBar.notifyThumbReleased(timeLineBar, 1, timeLineBar.getThumbs().get(1).offset);
        videoTrimmer.updateSelectionText();
    }
}
