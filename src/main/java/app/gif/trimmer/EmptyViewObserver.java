/*
 * Adapter observer that, after each full data change, shows an EmptyRecyclerView's empty view in
 * place of the list when the adapter has no items, and shows the list otherwise.
 */
package app.gif.trimmer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gifeditormaker.view.EmptyRecyclerView;

public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    public final EmptyRecyclerView recyclerView;

    public EmptyViewObserver(EmptyRecyclerView emptyRecyclerView) {
        this.recyclerView = emptyRecyclerView;
    }

    @Override
    public final void onChanged() {
        EmptyRecyclerView emptyRecyclerView = this.recyclerView;
        RecyclerView.Adapter adapter = emptyRecyclerView.getAdapter();
        // With no adapter or no empty view attached, nothing changes and both views keep their
        // current visibility.
        if (adapter != null) {
            View view = emptyRecyclerView.emptyView;
            if (view != null) {
                if (adapter.getItemCount() == 0) {
                    // Exactly one of the two views is shown.
                    view.setVisibility(View.VISIBLE);
                    emptyRecyclerView.setVisibility(View.GONE);
                    return;
                }
                view.setVisibility(View.GONE);
                emptyRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
