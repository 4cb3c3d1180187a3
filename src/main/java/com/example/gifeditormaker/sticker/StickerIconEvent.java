/*
 * Lets an icon react to the three stages of a gesture that begins on it. Only the lift is
 * required; the down and move stages do nothing unless overridden.
 */
package com.example.gifeditormaker.sticker;

import android.view.MotionEvent;

/** What a StickerIcon does with the touch that starts on it. */
public interface StickerIconEvent {
    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    void onActionUp(StickerView stickerView, MotionEvent event);
}
