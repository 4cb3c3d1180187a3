// Stand-in for Google Mobile Ads (not served): AdRequest and AdRequest.Builder, under the names the app calls.
package o3;

/** An ad request: new e_2(new e_2.a_2()) is builder.build(). */
public class e_2 {
    public e_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
