// Stand-in for Google Mobile Ads (not served): LoadAdError.
package com.google.android.gms.ads;

/** A load error. Every load of this stand-in ends with noFill(). */
public class LoadAdError extends AdError {
    /** The public API's ERROR_CODE_NO_FILL. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
