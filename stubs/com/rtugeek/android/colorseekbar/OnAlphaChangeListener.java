// Stand-in for rtugeek's ColorSeekBar (com.github.rtugeek:colorseekbar, not served): its alpha listener.
package com.rtugeek.android.colorseekbar;

/** Told the alpha (0..255) picked on an AlphaSeekBar. */
public interface OnAlphaChangeListener {
    void onAlphaChangeListener(int alpha);
}
