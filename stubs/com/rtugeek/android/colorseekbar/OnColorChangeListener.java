// Stand-in for rtugeek's ColorSeekBar (com.github.rtugeek:colorseekbar, not served): its colour listener, under the name the app calls.
package q6;

/** Told the colour (ARGB) picked on a ColorSeekBar. */
public interface c_2 {
    void a(int color);
}
