/*
 * Click handler that asks the image selection screen to create its output from the images
 * currently selected.
 */
package ads;

import android.view.View;

import com.example.gifeditormaker.ImageSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSelectionCreateListener implements View.OnClickListener {
    public final ImageSelectionActivity activity;

    public ImageSelectionCreateListener(ImageSelectionActivity imageSelectionActivity) {
        this.activity = imageSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean defaultFlag = ImageSelectionActivity.DEFAULT_FLAG;
        ImageSelectionActivity imageSelectionActivity = this.activity;
        Intrinsics.checkNotNullParameter(imageSelectionActivity, "this$0");
        // The activity's createFromSelection method does all of the work; this listener only
        // connects the button to it.
        imageSelectionActivity.createFromSelection();
    }
}
