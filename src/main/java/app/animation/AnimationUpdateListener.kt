package app.animation

import android.animation.ValueAnimator

/**
 * Type 0 needs a FrameView. A mismatch throws ClassCastException on the first update.
 */
class AnimationUpdateListener(
    private val type: Int, private val view: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val frameView = view as FrameView
                // The same value goes to both axes, so the frame keeps its aspect ratio while
                // scaling.
                val value = animation.animatedValue as Float
                frameView.frameView.scaleX = value
                frameView.frameView.scaleY = value
            }
        }
    }
}
