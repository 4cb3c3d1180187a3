/*
 * Reacts only to confirmed single taps, so a double tap does not toggle playback. Each tap flips
 * the trimmer's VideoView between playing and paused, shows or hides the play icon, and starts or
 * stops the trimmer handler's position messages.
 */
package app.gif.trimmer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

/**
 * A tap on the trimmer's video pauses it when it plays and plays it when it is paused.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final VideoTrimmer trimmer;

    public GestureListener(VideoTrimmer videoTrimmer) {
        this.trimmer = videoTrimmer;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        VideoTrimmer videoTrimmer = this.trimmer;
        VideoView view = videoTrimmer.video_loader;
        // Both views belong to the trimmer; a null one throws with the property name shown.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video_loader");
            throw null;
        }
        ImageView playIcon = videoTrimmer.playIcon;
        if (playIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon_video_play");
            throw null;
        }
        // isPlaying alone decides the branch; the play icon's visibility is never consulted.
        if (view.isPlaying()) {
            // Pausing stops the position updates and shows the play icon again.
            videoTrimmer.handler.removeMessages(2);
            view.pause();
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
            // enabled is set when playback reached the end of the selection; the next play then
            // starts over from the selection start.
            if (videoTrimmer.enabled) {
                videoTrimmer.enabled = false;
                // seekTo takes int milliseconds, so startTime is narrowed here.
                view.seekTo((int) videoTrimmer.startTime);
            }
            // The handler reports the position every 10 ms while the video plays.
            videoTrimmer.handler.sendEmptyMessage(2);
            view.start();
        }
        // Returning true reports the tap as consumed.
        return true;
    }
}
