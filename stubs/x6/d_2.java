// Stand-in for the photo-filter library (com.zomato photofilters, not served): its saturation sub-filter, under the name the app calls.
package x6;

/**
 * Moves each pixel away from or toward its own grey (luma) by the level: 1 keeps the picture,
 * 0 or less makes it grey, above 1 makes it more colourful (channels clamped to 0..255).
 */
public class d_2 implements w6.b_2 {
    private final float level;

    public d_2(float level) {
        this.level = level;
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        float s = Math.max(0f, level);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = (p & 0xFF000000)
                    | a_2.clamp(Math.round(grey + (r - grey) * s)) << 16
                    | a_2.clamp(Math.round(grey + (g - grey) * s)) << 8
                    | a_2.clamp(Math.round(grey + (b - grey) * s));
        }
    }
}
