/*
 * Shows a list of frame bitmaps as thumbnails and reports a tapped one to an
 * OnFrameSelectedListener. onCreateViewHolder inflates frame_item and saves the parent Context.
 * onBindViewHolder uses that Context for a Glide RequestManager and launches FramesBindCoroutine
 * on the main dispatcher to load the image. It also attaches a FrameClickListener that holds the
 * bound position.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import app.editor.fragment.FrameFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import listener.OnFrameSelectedListener;

public final class FrameAdapter extends RecyclerView.Adapter {
    public final ArrayList<Bitmap> frames;
    public final OnFrameSelectedListener frameListener;

    /**
     * Null until the first onCreateViewHolder; onBindViewHolder fails its null check if it is
     * still null.
     */
    public Context context;

    
    public static final class FrameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public FrameViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.frame_image);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.frame_image)");
            this.thumbnail = (ImageView) findViewById;
        }
    }

    /**
     * FrameFragment is stored as OnFrameSelectedListener, so it must implement that interface.
     * Only the listener is null-checked; a null list fails later in getItemCount.
     */
    public FrameAdapter(ArrayList<Bitmap> frameList, FrameFragment onFrameListener) {
        Intrinsics.checkNotNullParameter(onFrameListener, "onFrameListener");
        this.frames = frameList;
        this.frameListener = onFrameListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Overwritten with the RecyclerView's context each time a holder is created.
        this.context = viewGroup.getContext();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frame_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026rame_item, parent, false)");
        return new FrameViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
        Context savedContext = this.context;
        Intrinsics.checkNotNull(savedContext);

        RequestManager requestManager = Glide.with(savedContext);
        Intrinsics.checkNotNullExpressionValue(requestManager, "context.let { Glide.with(it!!) }");
        // Each bind starts its own coroutine in a new main-dispatcher scope, passing the holder,
        // the RequestManager, this adapter and the position.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FramesBindCoroutine(frameViewHolder, requestManager, this, position));

       // Keeps the position from bind time, so the RecyclerView must rebind after list changes for
       // taps to pick the right frame.
       FrameClickListener clickListener = new FrameClickListener(this,position);
       frameViewHolder.thumbnail.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return this.frames.size();
    }
}
