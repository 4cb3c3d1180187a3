/*
 * Holds the editor activity and, on each animation start and end, fetches its playPauseVideo view
 * and sets it VISIBLE; a view not yet created throws UninitializedPropertyAccessException naming
 * playPauseVideo.
 */
package com.example.gifeditormaker;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the play animation. It shows the button both at the start and at the end, so it
 * stays visible after the animation finishes.
 */
public final class AnimationEndShowListener implements Animation.AnimationListener {

    /**
     * The button is read from here on each callback rather than cached, so the activity's current
     * view is always used.
     */
    public final FrameEditorActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        ImageView view = this.activity.playPauseVideo;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playPauseVideo");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        ImageView view = this.activity.playPauseVideo;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playPauseVideo");
            throw null;
        }

        view.setVisibility(View.VISIBLE);
    }

    public AnimationEndShowListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Repeat needs nothing beyond the parameter check.
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
