package app.gif.trimmer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gifeditormaker.view.EmptyRecyclerView;

/**
 * Shows the empty view in place of the list while the adapter has no items.
 */
public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    public final EmptyRecyclerView this$0;

    public EmptyViewObserver(EmptyRecyclerView emptyRecyclerView) {
        this.this$0 = emptyRecyclerView;
    }

    @Override
    public final void onChanged() {
        EmptyRecyclerView emptyRecyclerView = this.this$0;
        RecyclerView.Adapter adapter = emptyRecyclerView.getAdapter();
        if (adapter != null) {
            View view = emptyRecyclerView.emptyView;
            if (view != null) {
                if (adapter.getItemCount() == 0) {
                    // Visibility 0 is VISIBLE and 8 is GONE, so exactly one of the two views is
                    // shown.
                    view.setVisibility(0);
                    emptyRecyclerView.setVisibility(8);
                    return;
                }
                view.setVisibility(8);
                emptyRecyclerView.setVisibility(0);
            }
        }
    }
}
