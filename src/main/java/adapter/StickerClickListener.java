/*
 * Handles a tap on a sticker: each click reads the bitmap at the position bound in
 * StickerAdapter.onBindViewHolder from the adapter's current list and passes it to the adapter's
 * StickerReceiver, so a list changed since binding yields whatever bitmap now sits at that index.
 */
package adapter;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int position;

    public StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        StickerAdapter stickerAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(stickerAdapter, "this$0");
        Bitmap bitmap = stickerAdapter.stickers.get(this.position);
        Intrinsics.checkNotNullExpressionValue(bitmap, "stickerList[position]");
        stickerAdapter.listener.onStickerSelected(bitmap);
    }
}
