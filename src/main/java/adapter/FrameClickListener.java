/*
 * Handles a tap on a frame thumbnail. It reads the bitmap at the stored position from
 * FrameAdapter.frames and passes it to the adapter's OnFrameSelectedListener.
 */
package adapter;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FrameClickListener implements View.OnClickListener {

    public final FrameAdapter adapter;
    public final int position;

    public FrameClickListener(FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final FrameAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // Throws IndexOutOfBoundsException if the list shrank after binding and the position is
        // now past its end.
        Object item = adapter.frames.get(this.position);
        Intrinsics.checkNotNullExpressionValue(item, "frameList[position]");
        Bitmap bitmap = (Bitmap) item;
        adapter.frameListener.onFrameSelected(bitmap);
    }
}
