// Stand-in for rtugeek's AlphaSeekBar (com.github.rtugeek:colorseekbar, not served).
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A bar the user drags from alpha 0 (left) to 255 (right, where it starts); each change tells the listener. */
public class AlphaSeekBar extends SeekBar {
    private OnAlphaChangeListener listener;

    public AlphaSeekBar(Context context) {
        this(context, null);
    }

    public AlphaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(255);
        setProgress(255);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onAlphaChangeListener(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnAlphaChangeListener(OnAlphaChangeListener listener) {
        this.listener = listener;
    }
}
