/*
 * Shows a fixed row of editor tools, each with an icon and a label, and reports the tapped tool's
 * ToolType through ToolSelectedListener. The constructor fills the list with nine ToolItem entries
 * in display order. onBindViewHolder reads the icon and name by position and puts a
 * ToolClickListener on the icon, which looks up the type at that position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import model.ToolItem;
import model.ToolType;

public final class ToolAdapter extends RecyclerView.Adapter {
    /**
     * Receives the ToolType that ToolClickListener reads from the tapped row.
     */
    public final ToolSelectedListener listener;
    /**
     * Raw ArrayList of ToolItem whose elements are cast at bind and click time. Adding anything
     * else fails there with a ClassCastException.
     */
    public final ArrayList tools;


    /**
     * Single callback, called once per tap on a tool icon.
     */
    public interface ToolSelectedListener {
        void onToolSelected(ToolType toolType);
    }

    public static final class ToolViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public ToolViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.img_tool);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.img_tool)");
            this.icon = (ImageView) findViewById;
            View labelView = view.findViewById(R.id.tv_tool);
            Intrinsics.checkNotNullExpressionValue(labelView, "itemView.findViewById(R.id.tv_tool)");
            this.label = (TextView) labelView;
        }
    }

    /**
     * A null listener throws here. The order of the adds sets the row order, so Manage is row 0
     * and Reverse is row 8.
     */
    public ToolAdapter(ToolSelectedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "mOnToolSelectedListener");
        this.listener = listener;
        ArrayList toolList = new ArrayList();
        this.tools = toolList;
        toolList.add(new ToolItem("Manage", R.drawable.ic_manage, ToolType.MANAGE));
        this.tools.add(new ToolItem("Speed", R.drawable.ic_speed, ToolType.SPEED));
        this.tools.add(new ToolItem("Background", R.drawable.ic_background, ToolType.BACKGROUND));
        this.tools.add(new ToolItem("Text", R.drawable.ic_text, ToolType.TEXT));
        this.tools.add(new ToolItem("Sticker", R.drawable.ic_sticker,ToolType.STICKER));
        this.tools.add(new ToolItem("Effects", R.drawable.ic_effect, ToolType.EFFECTS));
        this.tools.add(new ToolItem("Adjustment", R.drawable.ic_adjustment,ToolType.ADJUSTMENT ));
        this.tools.add(new ToolItem("Frames", R.drawable.ic_frame,ToolType.FRAMES ));
        this.tools.add(new ToolItem("Reverse", R.drawable.ic_reverse, ToolType.REVERSE));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tools_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026ools_item, parent, false)");
        return new ToolViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
        int iconResId = ((ToolItem) this.tools.get(position)).iconRes;
        ImageView icon = toolViewHolder.icon;
        icon.setImageResource(iconResId);

        String name = ((ToolItem) this.tools.get(position)).name;
        toolViewHolder.label.setText(name);
        // The listener goes on the icon only, not on the label.
        icon.setOnClickListener(new ToolClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return this.tools.size();
    }
}
