// Stand-in for Google Mobile Ads (not served): AdError.
package com.google.android.gms.ads;

/** An ad error: its code, message and domain. */
public class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
