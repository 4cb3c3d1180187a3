/*
 * Handles a tap on a filter preview. It passes the row's filter to the adapter's
 * OnFilterSelectedListener, then stores the tapped position as FilterAdapter.selectedPosition and
 * asks the RecyclerView to rebind.
 */
package adapter;

import android.view.View;

import filters.FilterThumbnail;
import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final FilterThumbnail thumbnailItem;
    public final int position;

    public FilterClickListener(FilterAdapter adapter, FilterThumbnail thumbnailItem, int position) {
        this.adapter = adapter;
        this.thumbnailItem = thumbnailItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final FilterAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        final FilterThumbnail thumbnailItem = this.thumbnailItem;
        Intrinsics.checkNotNullParameter(thumbnailItem, "$thumbnailItem");

        // The listener runs before selectedPosition changes, so any code it calls still sees the
        // old selection.
        adapter.filterListener.onFilterSelected(thumbnailItem.filter);

        int position = this.position;
        adapter.notifyItemChanged(position);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(position);
        // The full rebind is what clears the highlight from the previously selected row, whose
        // index this listener does not have.
        adapter.notifyDataSetChanged();
    }
}
