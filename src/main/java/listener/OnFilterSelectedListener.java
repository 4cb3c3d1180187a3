package listener;

/**
 * Receives the filter of the thumbnail tapped in FilterAdapter.
 */
public interface OnFilterSelectedListener {
    void onFilterSelected(w6.a_2 filter);
}
