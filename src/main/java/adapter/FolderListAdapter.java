/*
 * Lists every image bucket once, in case-insensitive key order. Each row uses the bucket's first
 * image for its title and thumbnail, and its check box marks the bucket that matches
 * application.selectedBucketId. Building the adapter snapshots and sorts the keys and makes the
 * first key the selection. Each row's FolderClickListener gets the adapter, the bucket key and the
 * cover image. The context used by binds is captured in onCreateViewHolder.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.bumptech.glide.Glide;
import com.example.gifeditormaker.MyApplication;

import kotlin.jvm.internal.Intrinsics;
import model.ImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * One row per image bucket key in MyApplication.imagesByBucket, sorted without regard to case. The
 * selected bucket lives in application.selectedBucketId, not in this adapter.
 */
public final class FolderListAdapter extends RecyclerView.Adapter {
    /**
     * Null until onCreateViewHolder runs; binds read it for Glide.
     */
    public Context context;
    /**
     * The screen's listener. This class does not call it, but each FolderClickListener can reach
     * it through the adapter.
     */
    public final FolderSelectedListener<Object> clickListener;
    public final MyApplication application;
    /**
     * Sorted snapshot of the bucket keys: index i is row i, and the list drives both the item
     * count and the row binding.
     */
    public final ArrayList<String> folderIds;


    /**
     * Told that a bucket row was chosen, with an ImageItem; the method does not use the type
     * parameter.
     */
    public interface FolderSelectedListener<T> {
        void onFolderSelected(ImageItem image);
    }

    /**
     * Caches the row's check box, thumbnail, title and tap target; a missing id in items_image
     * throws while the holder is built.
     */
    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final CheckBox checkBox;
        public final ImageView thumbnailView;
        public final TextView titleView;
        public final View clickableView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            View findViewById = itemView.findViewById(R.id.cbSelect);
            Intrinsics.checkNotNullExpressionValue(findViewById, "parent.findViewById<CheckBox>(R.id.cbSelect)");
            this.checkBox = (CheckBox) findViewById;
            View thumbnail = itemView.findViewById(R.id.imageView1);
            Intrinsics.checkNotNullExpressionValue(thumbnail, "parent.findViewById<ImageView>(R.id.imageView1)");
            this.thumbnailView = (ImageView) thumbnail;
            View title = itemView.findViewById(R.id.textView1);
            Intrinsics.checkNotNullExpressionValue(title, "parent.findViewById<TextView>(R.id.textView1)");
            this.titleView = (TextView) title;
            View clickable = itemView.findViewById(R.id.clickableView);
            Intrinsics.checkNotNullExpressionValue(clickable, "parent.findViewById<View>(R.id.clickableView)");
            this.clickableView = clickable;
        }
    }



    public FolderListAdapter(FolderSelectedListener<Object> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListner");
        this.clickListener = clickListener;
        MyApplication myApplication = MyApplication.instance;
        MyApplication app = MyApplication.instance;
        // Throws NullPointerException if MyApplication.instance is not set yet, so the adapter
        // must be built after the application object exists.
        Intrinsics.checkNotNull(app);
        this.application = app;
        // The keys are copied once here. Buckets added or removed later only show up in a newly
        // built adapter.
        this.folderIds = new ArrayList<>(app.imagesByBucket.keySet());
        // For example, keys "b", "C", "a" sort to "a", "b", "C", whereas a case-sensitive sort
        // would give "C", "a", "b".
        Collections.sort(this.folderIds, new FolderNameComparator());
        // The first folder in sorted order starts out selected.
        if (this.folderIds.size() > 0) {
            // Building an adapter always overwrites any earlier selection with the first sorted
            // key.
            MyApplication myApplication3 = this.application;
            // folderIds is non-empty here, so index 0 exists; with no buckets, the selected id
            // keeps whatever value it already had.
            String firstFolderId = this.folderIds.get(0);
            Intrinsics.checkNotNullExpressionValue(firstFolderId, "folderId[0]");
            myApplication3.selectedBucketId = firstFolderId;
        }
    }

    /**
     * Keys that differ only in case compare equal. Collections.sort is stable, so such keys keep
     * their key-set order. A null key throws here.
     */
    public static final class FolderNameComparator implements Comparator<String> {
        @Override
        public final int compare(String first, String second) {
            Intrinsics.checkNotNull(first);
            Intrinsics.checkNotNull(second);
            // Returns a negative, zero or positive value as compareTo does, but after folding the
            // case of each character, so "Abc" and "aBC" give 0.
            return first.compareToIgnoreCase(second);
        }
    }

    /**
     * Inflates items_image for the parent without attaching it, because RecyclerView attaches the
     * returned holder's view itself.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Kept for onBindViewHolder. Binding before any holder has been created throws.
        this.context = context;

        // This was just assigned from a value already checked for null, so the inflate branch is
        // the one taken.
        Context savedContext = this.context;
        if (savedContext != null) {
            View inflate = LayoutInflater.from(savedContext).inflate(R.layout.items_image, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…ems_image, parent, false)");
            return new FolderViewHolder(inflate);
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        // The row position maps straight into the sorted snapshot; the bucket's list is then read
        // live from the map.
        String folderId = this.folderIds.get(position);
        Intrinsics.checkNotNullExpressionValue(folderId, "folderId[pos]");

        ArrayList imageItems = (ArrayList) this.application.imagesByBucket.get(folderId);
        Intrinsics.checkNotNull(imageItems);
        // The first image of the bucket supplies the row's title and thumbnail. A key with no list
        // throws at checkNotNull, and an empty list throws IndexOutOfBoundsException.
        Object item = imageItems.get(0);
        Intrinsics.checkNotNullExpressionValue(item, "application.getImageByAl…m(currentFolderId).get(0)");
        ImageItem image = (ImageItem) item;

        TextView textView = viewHolder.titleView;
        // A TextView only scrolls marquee-ellipsized text while it is selected.
        textView.setSelected(true);
        // The bucket's label is its first image's title field.
        textView.setText(image.title);
        Context context = this.context;
        if (context != null) {
            // The cover thumbnail comes from the first image's path and loads asynchronously into
            // the recycled ImageView.
            Glide.with(context).load(image.path).into(viewHolder.thumbnailView);

            // A recycled holder may still show another row's check, so it is cleared first.
            viewHolder.checkBox.setChecked(false);
            // areEqual compares by value. A null selectedBucketId matches no row.
            if (Intrinsics.areEqual(folderId, this.application.selectedBucketId)) {
                viewHolder.checkBox.setChecked(true);
            }
            // The listener captures this row's folder id and cover image.
            FolderClickListener listener = new FolderClickListener(this, folderId, image);
            // Set on every bind so that a recycled holder never keeps the previous row's listener.
            viewHolder.clickableView.setOnClickListener(listener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the snapshot, not the live map, so the count stays in step with the keys that are
        // bound.
        return this.folderIds.size();
    }
}
