// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, not served): its size helper.
package com.xw.repo;

import android.content.res.Resources;
import android.util.TypedValue;

public final class BubbleUtils {
    private BubbleUtils() {
    }

    /** sp to pixels on this display. */
    public static int sp2px(int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }
}
