/*
 * Callback passing the chosen photofilters Filter from the filter list to its owner.
 */
package listener;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Receives the filter of the thumbnail tapped in FilterAdapter.
 */
public interface OnFilterSelectedListener {
    void onFilterSelected(Filter filter);
}
