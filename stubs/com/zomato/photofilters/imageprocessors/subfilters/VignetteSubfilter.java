// Stand-in for the photo-filter library (com.zomato photofilters, not served): its vignette sub-filter.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Darkens the picture toward its edges: nothing at the centre, growing to alpha/255 of black at
 * the corners.
 */
public class VignetteSubfilter implements SubFilter {
    private final int alpha;

    /**
     * The context is ignored; the library uses it to draw a vignette image from resources, while
     * this stub computes the darkening.
     */
    public VignetteSubfilter(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        float strength = Math.max(0, Math.min(255, alpha)) / 255f;
        float cx = (width - 1) / 2f;
        float cy = (height - 1) / 2f;
        float maxDistance2 = cx * cx + cy * cy;
        if (maxDistance2 == 0) {
            return;
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = x - cx;
                float dy = y - cy;
                // 0 at the centre, 1 at the corners; the darkening grows with the square of it.
                float t = (dx * dx + dy * dy) / maxDistance2;
                float keep = 1f - strength * t * t;
                int i = y * width + x;
                int p = pixels[i];
                pixels[i] = (p & 0xFF000000)
                        | Math.round(((p >> 16) & 0xFF) * keep) << 16
                        | Math.round(((p >> 8) & 0xFF) * keep) << 8
                        | Math.round((p & 0xFF) * keep);
            }
        }
    }
}
