/*
 * A RecyclerView that keeps one EmptyViewObserver, built with this view, registered on whichever
 * adapter is currently set, and holds a separate view passed in through setEmptyView.
 */
package com.example.gifeditormaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gif.trimmer.EmptyViewObserver;

public class EmptyRecyclerView extends RecyclerView {
    /**
     * Created once per view and moved between adapters by setAdapter, so at most one adapter has
     * it registered at a time.
     */
    public final EmptyViewObserver emptyObserver = new EmptyViewObserver(this);
    public View emptyView;

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer follows the shown adapter only, so the old one lets go of this view.
        RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(this.emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.emptyObserver);
        }
        // Called directly after the swap, including when the new adapter is null, so the observer
        // reacts without waiting for a data event.
        this.emptyObserver.onChanged();
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    public EmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
