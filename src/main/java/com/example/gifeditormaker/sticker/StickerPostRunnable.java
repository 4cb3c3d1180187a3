/*
 * Delays adding a sticker until run(), because addStickerImmediately sizes the sticker from the
 * view's width and height, which are 0 before layout.
 */
package com.example.gifeditormaker.sticker;

/** Adds a sticker in the centre once the view has been laid out (posted to the view's queue). */
public final class StickerPostRunnable implements Runnable {
    public final StickerView stickerView;
    public final Sticker sticker;

    public StickerPostRunnable(StickerView stickerView, Sticker sticker) {
        this.stickerView = stickerView;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        stickerView.addStickerImmediately(sticker, StickerView.POSITION_CENTER);
    }
}
