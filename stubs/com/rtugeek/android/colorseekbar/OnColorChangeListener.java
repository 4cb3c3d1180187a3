// Stand-in for rtugeek's ColorSeekBar (com.github.rtugeek:colorseekbar, not served): its colour listener.
package com.rtugeek.android.colorseekbar;

/** Told the colour (ARGB) picked on a ColorSeekBar. */
public interface OnColorChangeListener {
    void onColorChangeListener(int color);
}
