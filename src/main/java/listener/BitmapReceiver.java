/*
 * Callback through which the background grid hands back the chosen bitmap.
 */
package listener;

import android.graphics.Bitmap;

/**
 * Receives the background bitmap tapped in BackgroundAdapter.
 */
public interface BitmapReceiver {
    void onBitmapSelected(Bitmap bitmap);
}
