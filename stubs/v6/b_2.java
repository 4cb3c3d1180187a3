// Stand-in for the photo-filter library (com.zomato photofilters, not served): a curve point, under the name the app calls.
package v6;

/** A point (a, b) = (x, y) on a tone curve, both 0..255. */
public class b_2 {
    public final float a;
    public final float b;

    public b_2(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
