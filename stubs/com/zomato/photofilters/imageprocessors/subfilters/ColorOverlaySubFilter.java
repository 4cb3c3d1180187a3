// Stand-in for the photo-filter library (com.zomato photofilters, not served): its colour overlay sub-filter.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Lays a colour over the picture: each channel moves toward the overlay colour by depth/255.
 * The app's only call passes no depth or colour, so this one is a warm yellow-brown
 * (OVERLAY_COLOR) at OVERLAY_DEPTH.
 */
public class ColorOverlaySubFilter implements SubFilter {
    /**
     * The library's class takes the depth and the red, green and blue levels in its constructor;
     * here they are fixed.
     */
    static final int OVERLAY_DEPTH = 60;
    static final int OVERLAY_COLOR = 0xFFB4823C;

    @Override
    public void process(int[] pixels, int width, int height) {
        float d = OVERLAY_DEPTH / 255f;
        int or = (OVERLAY_COLOR >> 16) & 0xFF;
        int og = (OVERLAY_COLOR >> 8) & 0xFF;
        int ob = OVERLAY_COLOR & 0xFF;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            pixels[i] = (p & 0xFF000000)
                    | Math.round(r + (or - r) * d) << 16
                    | Math.round(g + (og - g) * d) << 8
                    | Math.round(b + (ob - b) * d);
        }
    }
}
