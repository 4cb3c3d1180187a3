/*
 * Receives the sticker view's operation callbacks for the frame editor. Most callbacks only write
 * a debug line under the tag "CodecOutputSurface". onStickerChanged redraws the view.
 * onStickerClicked swaps a tapped text sticker into the slot of the view's current sticker. All of
 * this work reaches the view through the activity's getStickerView.
 */
package ads;

import android.graphics.Matrix;
import android.util.Log;

import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.sticker.StickerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import com.example.gifeditormaker.sticker.Sticker;
import com.example.gifeditormaker.sticker.TextSticker;

public final class StickerEventListener implements StickerView.OnStickerOperationListener {
    public final FrameEditorActivity activity;

    public StickerEventListener(FrameEditorActivity frameEditorActivity) {
        this.activity = frameEditorActivity;
    }

    @Override
    public final void onDoubleTapped(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        Log.d("CodecOutputSurface", "onDoubleTapped: double tap will be with two click");
    }

    @Override
    public final void onStickerAdded(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        Log.d("CodecOutputSurface", "onStickerAdded");
    }

    @Override
    public final void onStickerChanged() {
        // Redrawing on every change keeps the screen in step with moves, scaling and edits made to
        // stickers.
        StickerView stickerView = this.activity.getStickerView();
        stickerView.invalidate();
    }

    @Override
    public final void onStickerClicked(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        // Only TextSticker instances are swapped; a tap on any other kind of sticker is just
        // logged.
        if ((sticker instanceof TextSticker)) {
            FrameEditorActivity frameEditorActivity = this.activity;
            StickerView stickerView = frameEditorActivity.getStickerView();
            Sticker current = stickerView.currentSticker;
            // With no current sticker there is nothing to replace, and the view is only redrawn.
            if (current != null) {
                stickerView.getWidth();
                stickerView.getHeight();
                // Put the clicked sticker in place of the current one, keeping its transform and flips
                Matrix matrix = stickerView.currentSticker.matrix;
                // Copying the matrix gives the clicked sticker the same position, scale and
                // rotation as the sticker it replaces.
                sticker.matrix.set(matrix);
                Sticker replaced = stickerView.currentSticker;
                sticker.isFlippedVertically = replaced.isFlippedVertically;
                sticker.isFlippedHorizontally = replaced.isFlippedHorizontally;
                ArrayList arrayList = stickerView.stickers;
                // The clicked sticker takes the replaced sticker's index, so the drawing order and
                // the list size stay the same. If the current sticker is not in the list, indexOf
                // returns -1 and set throws IndexOutOfBoundsException.
                arrayList.set(arrayList.indexOf(replaced), sticker);
                // Making the clicked sticker current means later edits apply to it.
                stickerView.currentSticker = sticker;
                stickerView.invalidate();
            }
            // The view is redrawn whenever the tapped sticker is a text sticker, including when no
            // current sticker existed.
            frameEditorActivity.getStickerView().invalidate();
        }
        Log.d("CodecOutputSurface", "onStickerClicked");
    }

    @Override
    public final void onStickerDeleted(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        Log.d("CodecOutputSurface", "onStickerDeleted");
    }

    @Override
    public final void onStickerDragFinished(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        Log.d("CodecOutputSurface", "onStickerDragFinished");
    }

    @Override
    public final void onStickerFlipped(Sticker sticker) {
        Log.d("CodecOutputSurface", "onStickerFlipped");
    }

    @Override
    public final void onStickerTouchedDown(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        Log.d("CodecOutputSurface", "onStickerTouchedDown");
    }

    @Override
    public final void onStickerZoomFinished(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        Log.d("CodecOutputSurface", "onStickerZoomFinished");
    }
}
