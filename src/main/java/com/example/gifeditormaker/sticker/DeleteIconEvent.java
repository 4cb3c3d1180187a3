/*
 * Gives an icon the action of deleting the selected sticker when the finger lifts.
 */
package com.example.gifeditormaker.sticker;

import android.view.MotionEvent;

/** Releasing this icon removes the current sticker. */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
