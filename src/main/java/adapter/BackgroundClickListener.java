/*
 * Handles a tap on a background thumbnail. It fetches the bitmap at the stored position from
 * BackgroundAdapter.backgrounds and hands it to the adapter's BitmapReceiver.
 */
package adapter;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BackgroundAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // Reads the list at click time, not bind time. If the list changed since binding, this
        // yields a different bitmap, or an IndexOutOfBoundsException when the position is now past
        // the end.
        Object item = adapter.backgrounds.get(this.position);
        Intrinsics.checkNotNullExpressionValue(item, "backgroundList[position]");
        Bitmap bitmap = (Bitmap) item;
        adapter.backgroundListener.onBitmapSelected(bitmap);

    }
}
