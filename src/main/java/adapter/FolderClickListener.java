package adapter;

import android.view.View;

import com.example.gifeditormaker.MyApplication;

import kotlin.jvm.internal.Intrinsics;
import model.ImageItem;

public final class FolderClickListener implements View.OnClickListener {


    public final FolderListAdapter adapter;
    public final String folderId;
    public final ImageItem data;

    public FolderClickListener(FolderListAdapter adapter, String folderId, ImageItem data) {
        this.adapter = adapter;
        this.folderId = folderId;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {

        final FolderListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        final String currentFolderId = folderId;
        Intrinsics.checkNotNullParameter(currentFolderId, "$currentFolderId");
        final ImageItem data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");

        MyApplication application = adapter.application;

        application.getClass();

        // Stored before the listener runs, so anything it starts reads the new bucket.
        // FolderImageAdapter takes both its row count and its rows from this id.
        application.selectedBucketId = currentFolderId;

        adapter.clickListener.onFolderSelected(data);

        adapter.notifyDataSetChanged();


    }

}
