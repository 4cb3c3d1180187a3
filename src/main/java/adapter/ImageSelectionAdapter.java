/*
 * Shows the shared MyApplication.allImages list as a grid of thumbnails, each with a remove
 * button, followed by invisible placeholder cells. getItemCount and getItemViewType agree on the
 * layout: when hasMore is false, 20 extra positions past the list report placeholderType and bind
 * as empty, hidden cells. onCreateViewHolder stores the Context that onBindViewHolder and
 * RemoveImageClickListener then use. A tap on a remove button goes to a RemoveImageClickListener,
 * which edits allImages and calls removeListener. The adapter reads the static list again on every
 * bind and count, so those edits show after the next refresh.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.bumptech.glide.Glide;
import com.example.gifeditormaker.ImageSelectionActivity;
import com.example.gifeditormaker.MyApplication;

import kotlin.jvm.internal.Intrinsics;
import model.ImageItem;

import java.util.ArrayList;

public final class ImageSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first onCreateViewHolder; onBindViewHolder throws through
     * throwUninitializedPropertyAccessException if it is still unset.
     */
    public Context context;
    /**
     * Called by RemoveImageClickListener with the tapped image after that image is taken out of
     * allImages.
     */
    public final ImageRemoveListener<Object> removeListener;
    /**
     * View type that getItemViewType returns for padding positions; RemoveImageClickListener also
     * subtracts it from the tapped position when capping MyApplication.limit.
     */
    public final int placeholderType;
    public final MyApplication application;
    /**
     * When false, getItemCount adds 20 positions and getItemViewType marks positions at or past
     * the list size; when true, the count equals the list size and every position is type 0.
     */
    public boolean hasMore;

    public interface ImageRemoveListener<T> {
        void onImageRemoved(ImageItem image);
    }

    public static final class ImageSelectionViewHolder extends RecyclerView.ViewHolder {
        public final View clickableView;
        public final ImageView thumbnailView;
        public final ImageView removeView;

        /**
         * The inflated row itself, whose visibility switches between placeholder and image rows.
         */
        public final View rootView;

        public ImageSelectionViewHolder(View itemView) {
            super(itemView);
            this.clickableView = itemView.findViewById(R.id.clickableView);
            this.thumbnailView = itemView.findViewById(R.id.ivThumb);
            this.removeView = itemView.findViewById(R.id.ivRemove);
            this.rootView = itemView;
        }
    }

    /**
     * Fails fast: a null listener makes checkNotNullParameter throw, and checkNotNull throws when
     * MyApplication.instance is not yet set, so the application object must exist before the
     * adapter is built.
     */
    public ImageSelectionAdapter(ImageRemoveListener<Object> removeListener) {
        Intrinsics.checkNotNullParameter(removeListener, "clickListner");
        this.removeListener = removeListener;
        this.placeholderType = 1;
        MyApplication myApplication = MyApplication.instance;
        MyApplication app = MyApplication.instance;
        Intrinsics.checkNotNull(app);
        this.application = app;
    }


    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // The stored Context later feeds Glide here and the Toast shown by
        // RemoveImageClickListener.
        this.context = context;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_selection, parent, false);
        if (getItemViewType(viewType) == placeholderType) {
            v.setVisibility(View.INVISIBLE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ImageSelectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageSelectionViewHolder viewHolder = (ImageSelectionViewHolder) holder;
        // Placeholder rows are hidden and get no image or click listener; image rows must be set
        // VISIBLE again below, because a recycled holder may come from a placeholder.
        if (getItemViewType(position) == placeholderType) {
            viewHolder.rootView.setVisibility(View.INVISIBLE);
            return;
        }
        viewHolder.rootView.setVisibility(View.VISIBLE);
        MyApplication myApplication = this.application;
        myApplication.getClass();
        // allImages is a static list shared through MyApplication, so changes made elsewhere
        // appear on the next bind.
        ArrayList<ImageItem> list = MyApplication.allImages;
        ImageItem imageItem = list.get(position);
        Intrinsics.checkNotNullExpressionValue(imageItem, "list[pos]");
        ImageItem data = imageItem;
        Context context = this.context;
        if (context != null) {
            Glide.with(context).load(data.path).into(viewHolder.thumbnailView);

            MyApplication app = this.application;
            app.getClass();
            // The remove button is hidden while only the minimum number of images is left.
            boolean atMinimum = false;
            // Example: with requiresMinimumImages set, 3 images hide every remove button and 4
            // show them; with it unset, image rows show the button.
            if (list.size() <= 3 && ImageSelectionActivity.requiresMinimumImages) {
                atMinimum = true;
            }
            ImageView imageView = viewHolder.removeView;
            imageView.setVisibility(atMinimum ? View.GONE : View.VISIBLE);
            // The listener keeps this position and image; a click after allImages changed finds
            // the image again.
            imageView.setOnClickListener(new RemoveImageClickListener(this, data, position));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 5 images and hasMore false: positions 0 to 4 return 0, and positions 5 to
        // 24 return placeholderType.
        if (!this.hasMore) {
            MyApplication myApplication = this.application;
            myApplication.getClass();
            ArrayList<ImageItem> images = MyApplication.allImages;
            if (position >= images.size()) {
                return this.placeholderType;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        MyApplication myApplication = this.application;
        myApplication.getClass();
        ArrayList<ImageItem> images = MyApplication.allImages;
        // Example: 5 images give 25 positions when hasMore is false, 20 of them binding as
        // invisible cells; with hasMore true the count is 5.
        boolean hasMore = this.hasMore;
        int size = images.size();
        // Pads the list with 20 empty placeholder cells.
        return !hasMore ? size + 20 : size;
    }
}
