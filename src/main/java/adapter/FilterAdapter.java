/*
 * Lists filter previews, each a FilterThumbnail with a bitmap, a name and a filter, and highlights
 * the one at selectedPosition. onBindViewHolder fills a row, draws shape_bg behind the selected
 * row, clears the background on the others and attaches a FilterClickListener. That listener
 * reports the filter to OnFilterSelectedListener, then writes selectedPosition and requests a
 * rebind so the highlight moves. selectedPosition starts at 0, so the first row shows as selected
 * before any tap.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;

import java.util.ArrayList;
import java.util.List;

import filters.FilterThumbnail;
import kotlin.jvm.internal.Intrinsics;
import listener.OnFilterSelectedListener;

public final class FilterAdapter extends RecyclerView.Adapter {
    public final List<FilterThumbnail> filters;

    public final OnFilterSelectedListener filterListener;
    /**
     * Index of the highlighted row, changed only by FilterClickListener. A value beyond the list
     * size highlights no row.
     */
    public int selectedPosition;

    
    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Not final, unlike container, which is why onBindViewHolder checks it and filterName for
         * null before use.
         */
        public ImageView thumbnail;
        public TextView filterName;
        public final LinearLayout container;

        public FilterViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.thumbnail);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.thumbnail)");
            this.thumbnail = (ImageView) findViewById;
            View nameView = view.findViewById(R.id.filter_name);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.filter_name)");
            this.filterName = (TextView) nameView;
            // The LinearLayout whose background marks the selected row.
            View containerView = view.findViewById(R.id.bggg);
            Intrinsics.checkNotNullExpressionValue(containerView, "itemView.findViewById(R.id.bggg)");
            this.container = (LinearLayout) containerView;
        }
    }

    /**
     * The list is kept by reference. A null listener throws here, while a null list fails on the
     * first getItemCount.
     */
    public FilterAdapter(ArrayList<FilterThumbnail> filterList, OnFilterSelectedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.filters = filterList;
        this.filterListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullExpressionValue(viewGroup.getContext(), "parent.context");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_items, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026ter_items, parent, false)");
        return new FilterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        FilterThumbnail filterThumbnail = filters.get(position);
        ImageView thumbnail = filterViewHolder.thumbnail;
        // These checks can only trip if a holder field was set to null after construction, because
        // the constructor assigns both from non-null lookups.
        if (thumbnail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thumbnail");
            throw null;
        } else {
            thumbnail.setImageBitmap(filterThumbnail.image);
            View view = filterViewHolder.thumbnail;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("thumbnail");
                throw null;
            } else {
                // The click listener receives this row's FilterThumbnail and position as they are
                // at bind time.
                view.setOnClickListener(new FilterClickListener(this, filterThumbnail, position));
                TextView filterName = filterViewHolder.filterName;
                if (filterName != null) {
                    filterName.setText(filterThumbnail.filterName);
                    // Example: with selectedPosition 2, row 2 gets shape_bg and rows 0, 1 and 3
                    // get a null background. The else branch is needed because a recycled holder
                    // may still carry the highlight from an earlier row.
                    if (this.selectedPosition == position) {
                        filterViewHolder.container.setBackgroundResource(R.drawable.shape_bg);
                        return;
                    } else {
                        filterViewHolder.container.setBackground(null);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("filter_name");
                    throw null;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }
}
