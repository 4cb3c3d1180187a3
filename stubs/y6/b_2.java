// Stand-in for the photo-filter library (com.zomato photofilters, not served): its thumbnail lists, under the name the app calls.
// The library's thumbnail item is the app's filters.FilterThumbnail.
package y6;

import java.util.ArrayList;

import filters.FilterThumbnail;

/** a: the thumbnails added; b: the thumbnails processed. */
public final class b_2 {
    public static ArrayList<FilterThumbnail> a = new ArrayList<>();
    public static ArrayList<FilterThumbnail> b = new ArrayList<>();

    private b_2() {
    }
}
