package app.animation

import android.animation.ValueAnimator
import com.skydoves.progressview.ProgressView
import progress.LabelConstraint

/**
 * Type 0 needs a FrameView and any other type needs a ProgressView. A mismatch throws
 * ClassCastException on the first update.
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

            else -> {
                val pv = view as ProgressView

                val fraction = animation.animatedValue as Float
                val pbPosition = pv.b(pv.m) + fraction * pv.b(pv.o)
                val position: Float
                // The position stops at pv.b(pv.o) once the computed value passes it.
                position = if (pbPosition <= pv.b(pv.o)) {
                    pv.b(pv.m) + fraction * pv.b(pv.o)
                } else {
                    pv.b(pv.o)
                }
                // The label moves only under ALIGN_PROGRESS, along y when pv.d() is true and along
                // x otherwise.
                if (pv.getLabelConstraints() == LabelConstraint.ALIGN_PROGRESS) {
                    if (pv.d()) pv.getLabelView().y = position else pv.getLabelView().x =
                        position
                }
                val layoutParams = pv.getHighlightView().getLayoutParams()
                if (layoutParams != null) {
                    val isVertical = pv.d()
                    val size = ProgressView.a(pv, fraction).toInt()
                    if (isVertical) {
                        layoutParams.height = size
                    } else {
                        layoutParams.width = size
                    }
                    // Setting the params again is what applies the new size.
                    pv.getHighlightView().setLayoutParams(layoutParams)
                }
            }
        }
    }
}
