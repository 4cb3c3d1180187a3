// Stand-in for rtugeek's ColorSeekBar (com.github.rtugeek:colorseekbar, not served): its alpha listener, under the name the app calls.
package q6;

/** Told the alpha (0..255) picked on an AlphaSeekBar. */
public interface b_2 {
    void a(int alpha);
}
