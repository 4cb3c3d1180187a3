// Stand-in for Google Mobile Ads (not served): an SDK-internal type that actionbar.DelayedBannerCallback names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

/** An ad failure with its message. */
public class io0 extends Exception {
    public io0(String message) {
        super(message);
    }
}
