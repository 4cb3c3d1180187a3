/*
 * Plain mutable holder with no behaviour; frameView stays null until it is set.
 */
package app.animation;

import android.view.View;

/**
 * Holds the view that AnimationUpdateListener scales.
 */
public class FrameView {
    public View frameView;
}
