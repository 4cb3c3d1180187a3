/*
 * Opens GifPreviewActivity for a tapped GIF, passing the file path captured at bind time under the
 * "gif" extra.
 */
package adapter;

import android.content.Intent;
import android.view.View;

import com.example.gifeditormaker.GifPreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GifClickListener implements View.OnClickListener {

    public final GifAdapter adapter;
    public final String path;

    public GifClickListener(GifAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        final GifAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        final String path = this.path;
        Intrinsics.checkNotNullParameter(path, "$path");

        // The preview screen must read the path using the same "gif" key. The adapter's context
        // comes from the RecyclerView's parent.
        Intent putExtra = new Intent(adapter.getContext(), GifPreviewActivity.class)
                .putExtra("gif", path);
        adapter.getContext().startActivity(putExtra);
    }
}
