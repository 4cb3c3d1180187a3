// Stand-in for the photo-filter library (com.zomato photofilters, not served): the sub-filter type that Filter takes.
package com.zomato.photofilters.imageprocessors;

/** One step of a filter: it changes the ARGB pixels of a width x height picture in place. */
public interface SubFilter {
    /**
     * Unlike the library's SubFilter, which takes and returns a Bitmap and has getTag and setTag,
     * this one edits a pixel array in place.
     */
    void process(int[] pixels, int width, int height);
}
