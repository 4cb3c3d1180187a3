/*
 * Gives a LinearLayout that is always vertical, because both constructors set the orientation
 * after the superclass has read the layout attributes. currentAnimation is public state that the
 * code running the slides sets and clears.
 */
package com.example.gifeditormaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * A vertical panel that slides its views in and out. currentAnimation holds the running slide,
 * and is null while none runs (PanelAnimationListener clears it at the end).
 */
public class VerticalSlidingPanel extends LinearLayout {
    public Animation currentAnimation;

    public VerticalSlidingPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public VerticalSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
