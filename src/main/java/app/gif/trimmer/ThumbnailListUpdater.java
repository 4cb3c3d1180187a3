/*
 * Runnable that installs a map of timeline thumbnails on a TimeLineView and asks it to redraw.
 */
package app.gif.trimmer;

import android.util.LongSparseArray;

import com.example.gifeditormaker.view.TimeLineView;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailListUpdater implements Runnable {
    public final TimeLineView timeLineView;
    public final LongSparseArray thumbnails;

    public ThumbnailListUpdater(TimeLineView timeLineView, LongSparseArray thumbnails) {
        this.timeLineView = timeLineView;
        this.thumbnails = thumbnails;
    }

    @Override
    public final void run() {
        TimeLineView timeLineView = this.timeLineView;
        Intrinsics.checkNotNullParameter(timeLineView, "this$0");
        LongSparseArray thumbnails = this.thumbnails;
        Intrinsics.checkNotNullParameter(thumbnails, "$thumbnailList");
        // The map is stored by reference, not copied, so later changes to it show up in the view's
        // next draw.
        timeLineView.frameBitmaps = thumbnails;
        timeLineView.invalidate();
    }
}
