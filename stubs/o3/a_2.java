// Stand-in for Google Mobile Ads (not served): AdError, under the name the app calls.
package o3;

/** An ad error: a = code, b = message, c = domain. */
public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
