/*
 * Click handler for one FontAdapter row that moves the selection highlight to the clicked row and
 * passes that row's Typeface to the adapter's listener.
 */
package ads;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FontItemClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final FontAdapter.FontViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        FontAdapter fontAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(fontAdapter, "this$0");

        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");

        // Refresh the previously selected item and the newly selected one.
        fontAdapter.notifyItemChanged(fontAdapter.selectedPosition);
        // selectedPosition comes from viewHolder.getAdapterPosition(), while the Typeface is read at the position
        // captured when this listener was made.
        fontAdapter.selectedPosition = viewHolder.getAdapterPosition();
        fontAdapter.notifyItemChanged(fontAdapter.selectedPosition);

        // Reads the adapter's live list at the captured position, which throws
        // IndexOutOfBoundsException if the list has shrunk below it since the bind.
        Object item = fontAdapter.fonts.get(this.position);
        Intrinsics.checkNotNullExpressionValue(item, "fontList[position]");

        Typeface typeface = (Typeface) item;
        fontAdapter.fontListener.onFontSelected(typeface);
    }

    /**
     * onBindViewHolder supplies all three values; none changes afterward.
     */
    public FontItemClickListener(FontAdapter adapter, FontAdapter.FontViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = position;
    }
}
