// Stand-in for Google Mobile Ads (not served): VideoOptions and VideoOptions.Builder, under the names the app calls.
package o3;

/** Video options of a native ad: a = start muted. */
public class q_2 {
    public final boolean a;

    public q_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
