// Stand-in for the photo-filter library (com.zomato photofilters, not served): its contrast sub-filter, under the name the app calls.
package x6;

/** Scales each channel's distance from mid grey (128) by the factor: 1 keeps the picture, 0 makes it flat grey. */
public class c_2 implements w6.b_2 {
    private final float factor;

    public c_2(float factor) {
        this.factor = factor;
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            table[v] = a_2.clamp(Math.round((v - 128) * factor + 128));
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
