// Stand-in for Google Mobile Ads (not served): an SDK-internal type that actionbar.DelayedBannerCallback names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

/** Takes one value. */
public interface tg1 {
    void g(Object value);
}
