/*
 * Shows a list of VideoItem entries as thumbnails with a formatted duration, and a check badge on
 * at most one selected row. selectedPosition starts at -1, so no row shows the badge until
 * VideoClickListener sets it to the tapped row and requests redraws. onCreateViewHolder stores the
 * parent's Context. Binding needs it for Glide, and the click listener needs it to start the trim
 * screen.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;
import model.VideoItem;
import util.TimeUtils;

import java.util.ArrayList;

public final class VideoAdapter extends RecyclerView.Adapter {
    /**
     * -1 means nothing is selected; onBindViewHolder compares this value with each position to
     * show or hide the badge.
     */
    public int selectedPosition;
    /**
     * Kept by reference from the constructor; getItemCount and binding read it as it currently
     * stands.
     */
    public final ArrayList<VideoItem> videos;
    public Context context;

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnailView;
        public final TextView durationView;
        public final RelativeLayout checkView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.video_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.video_view)");
            ImageView thumbnailView = (ImageView) findViewById;
            this.thumbnailView = thumbnailView;
            View durationLabel = itemView.findViewById(R.id.tv_duration);
            Intrinsics.checkNotNullExpressionValue(durationLabel, "itemView.findViewById(R.id.tv_duration)");
            TextView durationView = (TextView) durationLabel;
            this.durationView = durationView;
            View checkBadge = itemView.findViewById(R.id.img_check);
            Intrinsics.checkNotNullExpressionValue(checkBadge, "itemView.findViewById(R.id.img_check)");
            RelativeLayout checkView = (RelativeLayout) checkBadge;
            this.checkView = checkView;
        }
    }

    public VideoAdapter(ArrayList<VideoItem> videoList) {
        Intrinsics.checkNotNullParameter(videoList, "videoList");
        this.videos = videoList;
        this.selectedPosition = -1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…mage_item, parent, false)");
        return new VideoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // Every bind sets the badge one way or the other, so a recycled row that was once selected
        // loses its badge.
        viewHolder.checkView.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
        Context context = this.context;
        if (context != null) {
            Glide.with(context).load(this.videos.get(position).path).into(viewHolder.thumbnailView);

            // Formats the duration in milliseconds as [h:]mm:ss.
            long durationMs = this.videos.get(position).duration; int unit = TimeUtils.unit;
            // Example: 3725000 ms gives hours 1, remainder 125000, minutes 2 and seconds 5, shown
            // as 1:02:05. 59999 ms shows as 00:59, because seconds are truncated, not rounded.
            int hours = (int) (durationMs / 3600000);
            long remainder = durationMs % 3600000;
            int minutes = ((int) remainder) / 60000;
            int seconds = (int) ((remainder % 60000) / 1000);
            String durationText = (hours > 0 ? hours + ":" : "") + (minutes < 10 ? "0" : "") + minutes + ':' + (seconds < 10 ? "0" : "") + seconds;
            viewHolder.durationView.setText(durationText);

            // The listener gets both the holder and the bind position: the holder's current
            // adapter position drives the selection, and the bind position picks the video path.
            viewHolder.thumbnailView.setOnClickListener(new VideoClickListener(this, viewHolder, position));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }
}
