/*
 * Gives an icon the action of mirroring the selected sticker left to right when the finger lifts.
 */
package com.example.gifeditormaker.sticker;

import android.view.MotionEvent;

/** Releasing this icon mirrors the current sticker left to right. */
public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(StickerView.FLIP_HORIZONTALLY);
    }
}
