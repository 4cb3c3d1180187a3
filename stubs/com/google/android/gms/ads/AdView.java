// Stand-in for Google Mobile Ads (not served): the banner AdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner. Its loadAd(request) gets no fill, so the view stays empty; no ad listener is set by
 * the app, so nobody is told.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: no fill. */
    public void loadAd(AdRequest request) {
    }

    /** Destroys the banner. */
    public void destroy() {
        removeAllViews();
    }

    /** Pauses the banner. */
    public void pause() {
    }
}
