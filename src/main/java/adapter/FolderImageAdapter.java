/*
 * Shows one grid cell per image of the currently selected bucket. Each cell loads its picture with
 * Glide, shows the image's imageCount as a badge when it is non-zero, and passes taps to a
 * FolderImageClickListener built for that cell. Other code must set application.selectedBucketId
 * and fill imagesByBucket before the grid lays out. The context is captured in onCreateViewHolder
 * and reused by every later bind.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.bumptech.glide.Glide;
import com.example.gifeditormaker.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import model.ImageItem;

/**
 * Grid of the images in the bucket named by the application's selectedBucketId. Count and rows are
 * re-read from imagesByBucket on every call, so switching the bucket needs a full refresh.
 */
public final class FolderImageAdapter extends RecyclerView.Adapter {

    /**
     * Set from the parent on each onCreateViewHolder and used for Glide in onBindViewHolder; it is
     * null until the first holder is created.
     */
    public Context context;
    /**
     * This class never calls it; each cell's FolderImageClickListener is given the adapter itself
     * and can reach the listener from there.
     */
    public final ImageSelectedListener<Object> listener;
    /**
     * Taken once from MyApplication.instance; the bucket map and the selected id are read through
     * it on every call.
     */
    public final MyApplication application;
    
    /**
     * Receives the ImageItem of a tapped cell; the method does not use the type parameter.
     */
    public interface ImageSelectedListener<T> {
        void onImageSelected(ImageItem imagePath);
    }

    public FolderImageAdapter(ImageSelectedListener<Object> listener) {
        this.listener = listener;
        new MyApplication();

        // MyApplication.instance must be set by the time the adapter is built, or this check
        // fails.
        MyApplication _application = MyApplication.instance;
        Intrinsics.checkNotNull(_application);
        application = _application;
    }

    /**
     * For example, a selected bucket id mapped to a list of 12 items gives 12.
     */
    @Override
    public int getItemCount() {
        MyApplication _application = application;

        String curent_folder = _application.selectedBucketId;
        HashMap<String, ArrayList<ImageItem>> imgByBucketID = _application.imagesByBucket;
        Intrinsics.checkNotNull(curent_folder);

        // Both the selected bucket id and its list must be present. A missing bucket fails the
        // check instead of showing zero rows.
        ArrayList<ImageItem> list = imgByBucketID.get(curent_folder);
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderHolder = (FolderViewHolder) holder;

        MyApplication _application = application;

        String current_folder = _application.selectedBucketId;
        HashMap<String, ArrayList<ImageItem>> imgByBucketID = _application.imagesByBucket;
        Intrinsics.checkNotNull(current_folder);

        ArrayList<ImageItem> list = imgByBucketID.get(current_folder);
        Intrinsics.checkNotNull(list);
        // position indexes the same list that getItemCount measured; if that list shrank without a
        // refresh, get throws IndexOutOfBoundsException.
        Object item = list.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "application.getImageByAl\u2026ectedFolderId()).get(pos)");
        ImageItem data = (ImageItem) item;

        // Selection lets a marquee-ellipsized TextView scroll its text.
        folderHolder.countText.setSelected(true);
        String countLabel;
        // A count of zero shows no text. Any other count shows the number of times this image was
        // added.
        if (data.imageCount == 0) {
            countLabel = "";
        } else {
            // For example, imageCount 3 shows "3".
            countLabel = String.valueOf(data.imageCount);
            Intrinsics.checkNotNullExpressionValue(countLabel, "valueOf(data.imageCount)");
        }
        folderHolder.countText.setText(countLabel);

        // Set in onCreateViewHolder. A bind that reaches this point without it stops here.
        Context savedContext = context;
        if (savedContext != null) {
            // Glide loads data.path asynchronously into the cell's ImageView, replacing whatever
            // the recycled holder showed.
            Glide.with(savedContext).load(data.path).into(folderHolder.image);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        int count = data.imageCount;
        // Zero gives a transparent background (0). Any other count gets a translucent black
        // backing so the number stays readable over the image.
        folderHolder.countText.setBackgroundColor(count == 0 ? Color.TRANSPARENT : Color.parseColor("#50000000"));

        // The whole clickable overlay takes the tap. The listener captures this holder so it can
        // check whether the image loaded.
        FolderImageClickListener clickListener = new FolderImageClickListener(folderHolder,this,data,position);
        folderHolder.clickable.setOnClickListener(clickListener);
    }

   
    /**
     * Caches the cell's three views so binds do not search the layout again; a missing id in
     * items_by_folder throws while the holder is built.
     */
    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView countText;
        public final View clickable;


        public FolderViewHolder(View view) {
            super(view);


            View findViewById = view.findViewById(R.id.imageView1);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<ImageView>(R.id.imageView1)");
            image = (ImageView) findViewById;

            View countView = view.findViewById(R.id.textView1);
            Intrinsics.checkNotNullExpressionValue(countView, "view.findViewById<TextView>(R.id.textView1)");
            countText = (TextView) countView;

            View clickableView = view.findViewById(R.id.clickableView);
            Intrinsics.checkNotNullExpressionValue(clickableView, "view.findViewById<View>(R.id.clickableView)");
            clickable = clickableView;

        }

        
    }

    /**
     * Records the parent's context for later binds, then inflates items_by_folder without
     * attaching it, because RecyclerView attaches the returned holder's view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context parentContext = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        context = parentContext;
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_by_folder, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026by_folder, parent, false)");
        return new FolderViewHolder(inflate);
    }
}
