/*
 * Callback passing the chosen sticker bitmap back from the sticker grid.
 */
package listener;

import android.graphics.Bitmap;

/**
 * Receives the sticker bitmap tapped in StickerAdapter.
 */
public interface StickerReceiver {
    void onStickerSelected(Bitmap sticker);
}
