/*
 * Puts a list of sticker bitmaps into a RecyclerView, one ImageView per bitmap, and reports a
 * tapped sticker to a StickerReceiver. The list passed in is kept by reference, so its current
 * size sets the item count and its contents are read again on every bind and click. Each bound row
 * gets a StickerClickListener that carries the row's position. When tapped, that listener looks
 * the bitmap up in the same list and hands it to onStickerSelected.
 */
package adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;

import listener.StickerReceiver;
import app.editor.fragment.StickerFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StickerAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor, not copied; onBindViewHolder and
     * StickerClickListener index into it directly.
     */
    public final ArrayList<Bitmap> stickers;
    public final StickerReceiver listener;

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView stickerImage;

        public StickerViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.img_sticker);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.img_sticker)");
            ImageView stickerImage = (ImageView) findViewById;
            this.stickerImage = stickerImage;
        }
    }


    /**
     * The fragment is stored as the StickerReceiver, so taps reach its onStickerSelected. A null
     * in either argument makes checkNotNullParameter throw.
     */
    public StickerAdapter(ArrayList stickerList, StickerFragment stickerFragment) {
        Intrinsics.checkNotNullParameter(stickerList, "stickerList");
        Intrinsics.checkNotNullParameter(stickerFragment, "onStickerListener");
        this.stickers = stickerList;
        this.listener = stickerFragment;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…cker_item, parent, false)");
        return new StickerViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        Bitmap bitmap = this.stickers.get(position);
        ImageView imageView = viewHolder.stickerImage;
        // The bitmap is set directly, with no image-loading library. A new listener replaces any
        // listener left on a recycled row.
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(new StickerClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }
}
