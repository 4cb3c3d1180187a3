package adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.example.gifeditormaker.ImageSelectionActivity;
import com.example.gifeditormaker.MyApplication;

import kotlin.jvm.internal.Intrinsics;
import model.ImageItem;

import java.util.ArrayList;

/**
 * Removes the clicked image from MyApplication.allImages, decrements its count,
 * notifies the adapter's listener, then rebinds the whole grid.
 */
public final class RemoveImageClickListener implements View.OnClickListener {
    public final ImageSelectionAdapter adapter;
    public final ImageItem image;
    public final int position;

    public RemoveImageClickListener(ImageSelectionAdapter adapter, ImageItem image, int position) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageSelectionAdapter selectionAdapter = adapter;
        Intrinsics.checkNotNullParameter(selectionAdapter, "this$0");
        ImageItem imageData = image;
        Intrinsics.checkNotNullParameter(imageData, "$data");

        MyApplication myApplication = selectionAdapter.application;
        myApplication.getClass();
        ArrayList<ImageItem> images = MyApplication.allImages;
        int index = images.indexOf(imageData);
        // Of two copies of one image the tapped one goes: the bound position is kept while it
        // still holds the clicked image.
        if (position < images.size() && images.get(position) == imageData) {
            index = position;
        }

        if (ImageSelectionActivity.requiresMinimumImages) {
            MyApplication app = selectionAdapter.application;
            int limit = app.limit;
            // Lowers limit to the position minus placeholderType (1), floored at 0. For example,
            // removing position 4 caps limit at 3.
            int cappedPosition = position - selectionAdapter.placeholderType;
            if (cappedPosition <= 0) {
                cappedPosition = 0;
            }
            app.limit = Math.min(limit, cappedPosition);
        }
        // The position was captured at bind time, so the image is looked up again: a list changed
        // since then loses the clicked image, or nothing when it is already gone.
        if (index >= 0) {
            ImageItem remove = images.remove(index);
            Intrinsics.checkNotNullExpressionValue(remove, "selectedImages.removeAt(imageData)");
            ImageItem removed = remove;
            removed.imageCount--;
        }

        ImageSelectionAdapter.ImageRemoveListener<Object> imageRemoveListener = selectionAdapter.removeListener;
        // The listener gets the clicked item even when nothing was removed.
        imageRemoveListener.onImageRemoved(imageData);
        boolean atMinimum = false;
        MyApplication app = selectionAdapter.application;
        app.getClass();
        if ((app.allImages.size() <= 3 && ImageSelectionActivity.requiresMinimumImages) != false) {
            atMinimum = true;
        }

        if (atMinimum) {
            Context context = selectionAdapter.context;
            if (context != null) {
                Toast.makeText(context, "At least 3 images require \nif you want to remove this images than add more images.", Toast.LENGTH_LONG).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
        // A full rebind refreshes every stored position and each cell's remove-button visibility.
        selectionAdapter.notifyDataSetChanged();
    }
}
