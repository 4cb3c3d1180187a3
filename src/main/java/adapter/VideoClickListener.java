/*
 * Reacts to a tap on a video thumbnail by moving the adapter's single selection to the tapped row.
 * It then opens the VideoTrimmer screen with the chosen video's path in the "key" extra.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.VideoViewHolder holder;
    public final int position;

    public VideoClickListener(VideoAdapter adapter, VideoAdapter.VideoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        VideoAdapter videoAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        VideoAdapter.VideoViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Redraw the old and the new selection.
        videoAdapter.notifyItemChanged(videoAdapter.selectedPosition);
        // getAdapterPosition reflects the holder's current place in the adapter, which can differ
        // from the position captured at bind time.
        videoAdapter.selectedPosition = holder.getAdapterPosition();
        videoAdapter.notifyItemChanged(videoAdapter.selectedPosition);
        Context context = videoAdapter.context;
        if (context != null) {
            Context savedContext = videoAdapter.context;
            if (savedContext != null) {
                // The path comes from the bind-time position. The Context is the one stored by
                // onCreateViewHolder, so it is set whenever a holder exists.
                context.startActivity(new Intent(savedContext, VideoTrimmer.class).putExtra("key", videoAdapter.videos.get(this.position).path));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
