/*
 * Callback passing a tapped frame's bitmap from the frame list to its owner.
 */
package listener;

import android.graphics.Bitmap;

/**
 * Receives the frame bitmap tapped in FrameAdapter.
 */
public interface OnFrameSelectedListener {
    void onFrameSelected(Bitmap frame);
}
