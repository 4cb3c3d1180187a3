package ads;

import android.view.View;

import com.example.gifeditormaker.GifPreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GifPreviewBackListener2 implements View.OnClickListener {
    public final GifPreviewActivity activity;

    public GifPreviewBackListener2(GifPreviewActivity gifPreviewActivity) {
        this.activity = gifPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = GifPreviewActivity.DEFAULT_VALUE;
        GifPreviewActivity gifPreviewActivity = this.activity;
        Intrinsics.checkNotNullParameter(gifPreviewActivity, "this$0");
        gifPreviewActivity.onBackPressed();
    }
}
