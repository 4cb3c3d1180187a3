// Stand-in for Google Mobile Ads (not served): LoadAdError, under the name the app calls.
package o3;

/** A load error. Every load of this stand-in ends with noFill(). */
public class i_2 extends a_2 {
    /** The public API's ERROR_CODE_NO_FILL. */
    public static final int NO_FILL = 3;

    public i_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static i_2 noFill() {
        return new i_2(NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
