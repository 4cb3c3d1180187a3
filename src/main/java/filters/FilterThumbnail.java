/*
 * Plain mutable holder that the filter list fills in. filterName and image stay null until set,
 * while filter is never null on a new instance.
 */
package filters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * One entry of the filter list: a small preview with the filter applied, the filter and its name.
 */
public class FilterThumbnail {
    public String filterName;
    public Bitmap image;
    /**
     * Starts as a filter with no effects, which the "Normal" entry keeps: it is applied like any
     * other and leaves the picture as it is.
     */
    public Filter filter = new Filter();
}
