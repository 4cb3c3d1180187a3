// Stand-in for the photo-filter library (com.zomato photofilters, not served): its saturation sub-filter.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Moves each pixel away from or toward its own grey (luma) by the level: 1 keeps the picture,
 * 0 or less makes it grey, above 1 makes it more colourful (channels clamped to 0..255).
 */
public class SaturationSubfilter implements SubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        float s = Math.max(0f, level);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = (p & 0xFF000000)
                    | BrightnessSubFilter.clamp(Math.round(grey + (r - grey) * s)) << 16
                    | BrightnessSubFilter.clamp(Math.round(grey + (g - grey) * s)) << 8
                    | BrightnessSubFilter.clamp(Math.round(grey + (b - grey) * s));
        }
    }
}
