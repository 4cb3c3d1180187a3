package app.gif.trimmer;

import android.graphics.Bitmap;

/**
 * Plain mutable data holder for one range-bar thumb's bitmap, size, index and position values.
 */
public final class Thumb {
    public Bitmap bitmap;
    public int height;
    public int index;
    public float offset = 0.0f;
    public float scale;
    public float value = 0.0f;
    public int width;
}
