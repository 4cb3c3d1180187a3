// Stand-in for the photo-filter library (com.zomato photofilters, not served): its brightness sub-filter.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/** Adds the offset to red, green and blue of every pixel, clamped to 0..255. */
public class BrightnessSubFilter implements SubFilter {
    private final int offset;

    public BrightnessSubFilter(int offset) {
        this.offset = offset;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000)
                    | clamp(((p >> 16) & 0xFF) + offset) << 16
                    | clamp(((p >> 8) & 0xFF) + offset) << 8
                    | clamp((p & 0xFF) + offset);
        }
    }

    static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
