/*
 * Shows a three-column grid of filter previews and forwards the chosen filter to its host.
 * onCreateView creates an empty list, binds an adapter to it with this fragment as the selection
 * callback, and starts a ThumbnailGenerator thread that later fills that list on the main thread.
 * onFilterSelected passes the picked Filter to FilterListener.onFilterApplied.
 */
package app.editor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapter.FilterAdapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;

import filters.FilterThumbnail;
import listener.OnFilterSelectedListener;
import kotlin.jvm.internal.Intrinsics;

public final class FilterFragment extends Fragment implements OnFilterSelectedListener {
    public static final int DEFAULT_VALUE = 0;
    public FilterAdapter adapter;
    public final FilterListener listener;
    public ArrayList<FilterThumbnail> filters;
    public RecyclerView recyclerView;

    public interface FilterListener {
        void onFilterApplied(Filter filterEffect);
    }

    public FilterFragment(FilterListener filterListener) {
        super();
        Intrinsics.checkNotNullParameter(filterListener, "filterInterface");
        this.listener = filterListener;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_filter, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026filter, container, false)");
        // A fresh list and adapter are made on each view creation, and the generator started below
        // reads this field, so it must be assigned before the thread starts.
        this.filters = new ArrayList<>();
        this.adapter = new FilterAdapter(this.filters, this);
        this.recyclerView = inflate.findViewById(R.id.recycler_view);
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setAdapter(this.adapter);
        // Thumbnail work runs on a plain background thread, so the view is returned at once with
        // an empty grid that fills when the generator posts its results.
        Thread thread = new Thread(new ThumbnailGenerator(this));
        thread.start();
        return inflate;
    }

    @Override
    public final void onFilterSelected(Filter filterEffect) {
        FilterListener filterListener = this.listener;
        Intrinsics.checkNotNull(filterListener);
        filterListener.onFilterApplied(filterEffect);
    }
}
