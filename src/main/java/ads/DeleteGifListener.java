/*
 * Click handler that deletes the GIF file at the given path and then closes the preview activity.
 */
package ads;

import android.view.View;

import com.example.gifeditormaker.GifPreviewActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteGifListener implements View.OnClickListener {
    public final String path;
    public final GifPreviewActivity activity;

    public DeleteGifListener(String path, GifPreviewActivity gifPreviewActivity) {
        this.path = path;
        this.activity = gifPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = GifPreviewActivity.DEFAULT_VALUE;
        GifPreviewActivity gifPreviewActivity = this.activity;
        Intrinsics.checkNotNullParameter(gifPreviewActivity, "this$0");
        String path = this.path;
        // A null path throws NullPointerException here, before any file is touched.
        Intrinsics.checkNotNull(path);
        // The result of delete is not checked, so the activity finishes whether or not the file
        // was removed.
        new File(path).delete();
        gifPreviewActivity.finish();
    }
}
