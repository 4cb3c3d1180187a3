// Stand-in for Google Mobile Ads (not served): AdRequest and AdRequest.Builder.
package com.google.android.gms.ads;

/** An ad request: new AdRequest(new AdRequest.Builder()) is builder.build(). */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** The request builder. */
    public static class Builder {
    }
}
