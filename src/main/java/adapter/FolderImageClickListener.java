/*
 * Handles a tap on an image in a folder grid. A missing drawable on the holder's ImageView is
 * treated as an image that failed to load, and only a toast is shown. Otherwise the ImageItem is
 * appended to the shared MyApplication.allImages list and its imageCount is raised. The row at the
 * stored position is then rebound, and the adapter's ImageSelectedListener is told.
 */
package adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.example.gifeditormaker.MyApplication;

import kotlin.jvm.internal.Intrinsics;
import model.ImageItem;

public final class FolderImageClickListener implements View.OnClickListener {


    public final FolderImageAdapter.FolderViewHolder holder;
    public final FolderImageAdapter adapter;
    public final ImageItem data;
    public final int position;

    public FolderImageClickListener(FolderImageAdapter.FolderViewHolder holder, FolderImageAdapter adapter, ImageItem data, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final FolderImageAdapter.FolderViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        final FolderImageAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        final ImageItem data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");

        Drawable drawable = holder.image.getDrawable();
        MyApplication application = adapter.application;
        // A null drawable means the holder's ImageView never received an image, so nothing is
        // added to the selection.
        if (drawable == null) {
            Toast.makeText(application, "Image currpted or not support.", Toast.LENGTH_LONG).show();
        } else {
            application.getClass();
            // Items are appended with no duplicate check. Tapping the same image twice adds it
            // twice, and its imageCount reaches 2.
            MyApplication.allImages.add(data);
            data.imageCount++;
            adapter.notifyItemChanged(position);

            FolderImageAdapter.ImageSelectedListener<Object> imageSelectedListener = adapter.listener;
            // Throws if the adapter has no listener set. By then the item has already been added
            // and counted.
            Intrinsics.checkNotNull(imageSelectedListener);
            imageSelectedListener.onImageSelected(data);
        }
    }
}
