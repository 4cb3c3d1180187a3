/*
 * RecyclerView adapter that shows one row per Typeface in fonts and draws each label in its own
 * font. selectedPosition marks the highlighted row. onBindViewHolder gives that row the select_bg
 * background and clears every other row. The listener it attaches on each bind moves the selection
 * and reports the chosen Typeface to fontListener.
 */
package ads;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;

import app.editor.fragment.TextEditorFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FontAdapter extends RecyclerView.Adapter {
    public final ArrayList<Typeface> fonts;
    public final FontAdapter.OnFontSelectedListener fontListener;
    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    public int selectedPosition;

    /**
     * Holds the row's label and its background layout, and the layout is also the click target.
     */
    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout background;
        public final TextView label;

        public FontViewHolder(View itemView) {
            super(itemView);
            this.label = itemView.findViewById(R.id.tv_font);
            this.background = itemView.findViewById(R.id.ll_fontbackground);
        }
    }

    public interface OnFontSelectedListener {
        public abstract void onFontSelected(Typeface typeface);
    }

    /**
     * Both arguments are null-checked, and the list is stored as given rather than copied, so
     * later changes show after the adapter is notified.
     */
    public FontAdapter(ArrayList fontList, TextEditorFragment onFontSelectedListener) {
        Intrinsics.checkNotNullParameter(fontList, "fontList");
        Intrinsics.checkNotNullParameter(onFontSelectedListener, "onFontListener");
        this.fonts = fontList;
        this.fontListener = onFontSelectedListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FontViewHolder fontHolder = (FontViewHolder) viewHolder;

        int selected = this.selectedPosition;
        LinearLayout background = fontHolder.background;
        if (selected == position) {
            background.setBackgroundResource(R.drawable.select_bg);
        } else {
            // A recycled holder must lose its highlight, or an old selection would appear on
            // another row.
            background.setBackground(null);
        }

        Typeface typeface = this.fonts.get(position);
        fontHolder.label.setTypeface(typeface);

        final FontAdapter adapter = this;
        final FontViewHolder holder = fontHolder;
        // A new listener is made on each bind so that it captures the position bound here.
        background.setOnClickListener(new FontItemClickListener(adapter, holder, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.font_item, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…font_item, parent, false)");
        return new FontViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // One row per Typeface; an empty list shows no rows.
        return this.fonts.size();
    }
}
