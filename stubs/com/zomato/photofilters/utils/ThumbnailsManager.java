// Stand-in for the photo-filter library (com.zomato photofilters, not served): its thumbnail lists.
// The library's thumbnail item is the app's filters.FilterThumbnail.
package com.zomato.photofilters.utils;

import java.util.ArrayList;

import filters.FilterThumbnail;

/** filterThumbs: the thumbnails added; processedThumbs: the thumbnails processed. */
public final class ThumbnailsManager {
    /**
     * These are public lists only, while the library keeps its lists behind addThumb, clearThumbs
     * and processThumbs.
     */
    public static ArrayList<FilterThumbnail> filterThumbs = new ArrayList<>();
    public static ArrayList<FilterThumbnail> processedThumbs = new ArrayList<>();

    private ThumbnailsManager() {
    }
}
