/*
 * Gives an icon a drag that scales and rotates the selected sticker through
 * StickerView.zoomAndRotateCurrentSticker. The measurements taken when the touch began are the
 * reference for each move. On lift it reports a finished zoom and a change to the listener.
 */
package com.example.gifeditormaker.sticker;

import android.view.MotionEvent;

/** Dragging this icon scales and rotates the current sticker about its centre. */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.currentSticker;
        StickerView.OnStickerOperationListener listener = stickerView.stickerEventListener;
        if (sticker != null && listener != null) {
            listener.onStickerZoomFinished(sticker);
            listener.onStickerChanged();
        }
    }
}
