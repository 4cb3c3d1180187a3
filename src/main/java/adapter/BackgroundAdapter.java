/*
 * Shows a list of background bitmaps as thumbnails in a RecyclerView and reports a tapped one to a
 * BitmapReceiver. onCreateViewHolder inflates each row and saves the parent's Context.
 * onBindViewHolder needs that Context to build a Glide RequestManager. Binding then hands image
 * loading to BackgroundBindCoroutine on a main-dispatcher coroutine and attaches a
 * BackgroundClickListener that carries the row position. The bitmap list is kept by reference, so
 * the row count follows whatever the caller's list holds.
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
import app.editor.fragment.BackgroundFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import listener.BitmapReceiver;

public final class BackgroundAdapter extends RecyclerView.Adapter {
    /**
     * Source rows. getItemCount returns its size, and BackgroundClickListener reads from it by
     * position when a row is tapped.
     */
    public final ArrayList<Bitmap> backgrounds;
    public final BitmapReceiver backgroundListener;

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder. It stays null until this adapter
     * creates its first view holder.
     */
    public Context context;

    
    public static final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public BackgroundViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.imgBackground);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.imgBackground)");
            this.thumbnail = (ImageView) findViewById;
        }
    }

    /**
     * The listener parameter is typed as BackgroundFragment but stored as BitmapReceiver, so the
     * fragment must be a BitmapReceiver. A null listener throws here, while a null list only fails
     * later in getItemCount.
     */
    public BackgroundAdapter(ArrayList<Bitmap> backgroundList, BackgroundFragment onBackgroundListener) {
        Intrinsics.checkNotNullParameter(onBackgroundListener, "onBackgroundListener");
        this.backgrounds = backgroundList;
        this.backgroundListener = onBackgroundListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context parentContext = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        this.context = parentContext;
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.background_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026ound_item, parent, false)");
        return new BackgroundViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
        Context savedContext = this.context;
        // Covers binding before this adapter has created any holder, which throws
        // UninitializedPropertyAccessException.
        if (savedContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        RequestManager requestManager = Glide.with(savedContext);
        Intrinsics.checkNotNullExpressionValue(requestManager, "context.let { Glide.with(it) }");
        // Starts BackgroundBindCoroutine at once on the main dispatcher, passing this holder, the
        // RequestManager, the adapter and the position. Each bind creates its own scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundBindCoroutine(backgroundViewHolder, requestManager, this, position));
        // The listener keeps the position from bind time. After insertions or removals it points
        // at the old index until the row is bound again.
        BackgroundClickListener clickListener = new BackgroundClickListener(this, position);
        backgroundViewHolder.thumbnail.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return this.backgrounds.size();
    }
}
