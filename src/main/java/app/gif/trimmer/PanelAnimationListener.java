/*
 * Animation listener for a VerticalSlidingPanel. The animated view becomes visible as the
 * animation starts; when it ends, the panel is laid out again and its currentAnimation is cleared.
 */
package app.gif.trimmer;

import android.view.View;
import android.view.animation.Animation;

import com.example.gifeditormaker.view.VerticalSlidingPanel;

public final class PanelAnimationListener implements Animation.AnimationListener {
    public final VerticalSlidingPanel panel;
    public final View view;

    public PanelAnimationListener(VerticalSlidingPanel verticalSlidingPanel, View view) {
        this.panel = verticalSlidingPanel;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.panel.requestLayout();
        this.panel.currentAnimation = null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Visibility is set at the start so the view is drawn for the whole animation.
        this.view.setVisibility(View.VISIBLE);
    }
}
