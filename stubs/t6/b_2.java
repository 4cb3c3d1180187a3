// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, not served): its size helper, under the name the app calls.
package t6;

import android.content.res.Resources;
import android.util.TypedValue;

public final class b_2 {
    private b_2() {
    }

    /** sp to pixels on this display. */
    public static int c(int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }
}
