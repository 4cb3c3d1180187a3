package ads;

import android.util.SparseArray;

import com.xw.repo.BubbleSeekBar;

public final class ActionNames implements BubbleSeekBar.CustomSectionTextArray {
    /**
     * The speed bar's section texts: the bar's own value at each mark is kept.
     */
    @Override
    public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array) {
        return array;
    }

    /**
     * Maps 1, 2 and 3 to names; any other value yields the four-letter text "null", not a null
     * reference.
     */
    public static String nameOf(int what) {
        if (what == 1) {
            return "INITIALIZE";
        }
        if (what == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (what != 3) {
            return "null";
        }
        return "DECODE_DATA";
    }
}
