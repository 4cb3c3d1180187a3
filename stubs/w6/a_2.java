// Stand-in for the photo-filter library (com.zomato photofilters, not served): its Filter, under the name the app calls.
package w6;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A named list of sub-filters: a(sub) adds one, b(bitmap) runs them all, in the order added, over
 * the bitmap's pixels. A mutable bitmap is changed in place and returned; an immutable one is
 * copied first and the copy returned.
 */
public class a_2 {
    /** The name. */
    public String b;
    private final List<b_2> subFilters = new ArrayList<>();

    public a_2() {
    }

    public a_2(String name) {
        this.b = name;
    }

    public void a(b_2 subFilter) {
        subFilters.add(subFilter);
    }

    public Bitmap b(Bitmap bitmap) {
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (b_2 subFilter : subFilters) {
            subFilter.a(pixels, width, height);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
