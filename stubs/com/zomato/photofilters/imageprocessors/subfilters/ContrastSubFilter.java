// Stand-in for the photo-filter library (com.zomato photofilters, not served): its contrast sub-filter.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/** Scales each channel's distance from mid grey (128) by the factor: 1 keeps the picture, 0 makes it flat grey. */
public class ContrastSubFilter implements SubFilter {
    private final float factor;

    public ContrastSubFilter(float factor) {
        this.factor = factor;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            table[v] = BrightnessSubFilter.clamp(Math.round((v - 128) * factor + 128));
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000)
                    | table[(p >> 16) & 0xFF] << 16
                    | table[(p >> 8) & 0xFF] << 8
                    | table[p & 0xFF];
        }
    }
}
