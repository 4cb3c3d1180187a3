// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, not served): its config builder, under the name the app calls.
package t6;

import com.xw.repo.BubbleSeekBar;

/**
 * The settings of bar I, filled from it by BubbleSeekBar.getConfigBuilder(). The app sets these
 * fields and copies them back onto the bar's fields itself. a min, b max, c progress, d float
 * values, e..h track and thumb sizes, i track colour, j second track colour, k thumb colour,
 * l section count, m show section marks, n auto-adjust marks, o show section text, p its size,
 * q its colour, r its position, s its interval, t show thumb text, u its size, v its colour,
 * w show progress as float, x animation ms, y touch to seek, z step by section, A seek by
 * section, B bubble colour, C bubble text size, D bubble text colour, E always show bubble,
 * F its delay, G hide bubble, H right to left.
 */
public class a_2 {
    public float a;
    public float b;
    public float c;
    public boolean d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public boolean m;
    public boolean n;
    public boolean o;
    public int p;
    public int q;
    public int r;
    public int s;
    public boolean t;
    public int u;
    public int v;
    public boolean w;
    public long x;
    public boolean y;
    public boolean z;
    public boolean A;
    public int B;
    public int C;
    public int D;
    public boolean E;
    public long F;
    public boolean G;
    public boolean H;
    public final BubbleSeekBar I;

    public a_2(BubbleSeekBar bar) {
        this.I = bar;
    }
}
