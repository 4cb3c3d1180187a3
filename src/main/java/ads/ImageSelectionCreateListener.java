package ads;

import android.view.View;

import com.example.gifeditormaker.ImageSelectionActivity;

import j7.e_2;

public final class ImageSelectionCreateListener implements View.OnClickListener {
    public final ImageSelectionActivity activity;

    public ImageSelectionCreateListener(ImageSelectionActivity imageSelectionActivity) {
        this.activity = imageSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean defaultFlag = ImageSelectionActivity.DEFAULT_FLAG;
        ImageSelectionActivity imageSelectionActivity = this.activity;
        e_2.f(imageSelectionActivity, "this$0");
        imageSelectionActivity.createFromSelection();
    }
}
