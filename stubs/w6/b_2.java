// Stand-in for the photo-filter library (com.zomato photofilters, not served): the sub-filter type that w6.a_2 takes.
package w6;

/** One step of a filter: it changes the ARGB pixels of a width x height picture in place. */
public interface b_2 {
    void a(int[] pixels, int width, int height);
}
