/*
 * Click handler that shares the GIF at the given path through the system share chooser, using a
 * content URI from FileProvider.
 */
package ads;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.GifPreviewActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ShareGifListener implements View.OnClickListener {
    public final String path;
    public final GifPreviewActivity activity;

    public ShareGifListener(String path, GifPreviewActivity gifPreviewActivity) {
        this.path = path;
        this.activity = gifPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = GifPreviewActivity.DEFAULT_VALUE;
        GifPreviewActivity gifPreviewActivity = this.activity;
        Intrinsics.checkNotNullParameter(gifPreviewActivity, "this$0");
        String path = this.path;
        // A null path throws NullPointerException here, before the intent is built.
        Intrinsics.checkNotNull(path);
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/gif");
        // The file's name is used as both the subject and the title of the share.
        intent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
        intent.putExtra(Intent.EXTRA_TITLE, file.getName());
        // The URI comes from FileProvider under the file_provider_authority string resource. That
        // authority must match a provider declared in the manifest, and the file must lie in a
        // path the provider covers, or getUriForFile throws IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(gifPreviewActivity, gifPreviewActivity.getResources().getString(R.string.file_provider_authority), file));
        // Wrapping the intent in a chooser shows the app list with the title "Share Gif".
        gifPreviewActivity.startActivity(Intent.createChooser(intent, "Share Gif"));
    }
}
