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
        // Example: 1920x1080 gives a video ratio of about 1.78.
        float videoRatio = ((float) mediaPlayer.getVideoWidth()) / ((float) mediaPlayer.getVideoHeight());
        View view = videoTrimmer.surfaceLayout;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout_surface_view");
            throw null;
        }
        int width = view.getWidth();
        View view3 = videoTrimmer.surfaceLayout;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout_surface_view");
            throw null;
        }
        int height = view3.getHeight();
        float surfaceRatio = ((float) width) / ((float) height);
        VideoView view2 = videoTrimmer.video_loader;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video_loader");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
        // Fit the video into the surface keeping its aspect ratio
        if (videoRatio > surfaceRatio) {
            layoutParams.width = width;
            // A video wider than the surface fills the width. Example: a 1080x1200 surface gives
            // 1080x607.
            layoutParams.height = (int) (((float) width) / videoRatio);
        } else {
            // Otherwise the height is filled and the width is scaled to match.
            layoutParams.width = (int) (videoRatio * ((float) height));
            layoutParams.height = height;
        }
        VideoView view4 = videoTrimmer.video_loader;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video_loader");
            throw null;
        }
        view4.setLayoutParams(layoutParams);
        ImageView view5 = videoTrimmer.playIcon;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon_video_play");
            throw null;
        }
        view5.setVisibility(View.VISIBLE);
        VideoView view6 = videoTrimmer.video_loader;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video_loader");
            throw null;
        }
        // Durations and all times below are in milliseconds, as reported by VideoView.
        float duration = (float) view6.getDuration();
        videoTrimmer.duration = duration;
        int unsetStart = videoTrimmer.unsetStart;
        // -1 means no preset length. A preset is used only when it fits in the video.
        if (duration >= ((float) unsetStart) && unsetStart != -1) {
            // Centers the preset span on the middle of the video. Example: duration 10000 and
            // unsetStart 4000 give 3000 to 7000.
            float half = duration / 2;
            // Integer halving: an odd preset such as 4001 yields 2000 on each side.
            float halfRange = (float) (unsetStart / 2);
            videoTrimmer.startTime = half - halfRange;
            videoTrimmer.endTime = half + halfRange;
            RangeSeekBarView rangeSeekBarView = videoTrimmer.timeLineBar;
            if (rangeSeekBarView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeLineBar");
                throw null;
            }
            // Handle values are percentages of the duration. In the example above they are 30 and
            // 70.
            rangeSeekBarView.updateThumbValue(0, (videoTrimmer.startTime * ((float) 100)) / duration);
            RangeSeekBarView rangeSeekBarView2 = videoTrimmer.timeLineBar;
            if (rangeSeekBarView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeLineBar");
                throw null;
            }
            rangeSeekBarView2.updateThumbValue(1, (videoTrimmer.endTime * ((float) 100)) / videoTrimmer.duration);
        } else {
            // The fallback check runs only when unsetStart was unset or longer than the video.
            int unsetEnd = videoTrimmer.unsetEnd;
            if (!(duration >= ((float) unsetEnd)) || unsetEnd == -1) {
                // With no usable preset, the whole video is selected.
                videoTrimmer.startTime = 0.0f;
                videoTrimmer.endTime = duration;
            } else {
                float half = duration / 2;
                float halfRange = (float) (unsetEnd / 2);
                videoTrimmer.startTime = half - halfRange;
                videoTrimmer.endTime = half + halfRange;
                RangeSeekBarView rangeSeekBarView3 = videoTrimmer.timeLineBar;
                if (rangeSeekBarView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeLineBar");
                    throw null;
                }
                rangeSeekBarView3.updateThumbValue(0, (videoTrimmer.startTime * ((float) 100)) / duration);
                RangeSeekBarView rangeSeekBarView4 = videoTrimmer.timeLineBar;
                if (rangeSeekBarView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeLineBar");
                    throw null;
                }
                rangeSeekBarView4.updateThumbValue(1, (videoTrimmer.endTime * ((float) 100)) / videoTrimmer.duration);
            }
        }
        VideoView view7 = videoTrimmer.video_loader;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video_loader");
            throw null;
        }
        // Starts the preview at the selection start, not at zero.
        view7.seekTo((int) videoTrimmer.startTime);
        videoTrimmer.position = videoTrimmer.duration;
        RangeSeekBarView rangeSeekBarView5 = videoTrimmer.timeLineBar;
        if (rangeSeekBarView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeLineBar");
            throw null;
        }
        // minDistance is set to the initial gap between the handles.
        rangeSeekBarView5.minDistance = rangeSeekBarView5.getThumbs().get(1).value - rangeSeekBarView5.getThumbs().get(0).value;
        // Reporting both handles as released makes listeners read the new positions.
        rangeSeekBarView5.notifyThumbReleased(rangeSeekBarView5, 0, rangeSeekBarView5.getThumbs().get(0).offset);
        rangeSeekBarView5.notifyThumbReleased(rangeSeekBarView5, 1, rangeSeekBarView5.getThumbs().get(1).offset);
        videoTrimmer.updateSelectionText();
    }
}
