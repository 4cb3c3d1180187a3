// Stand-in for Google Mobile Ads (not served): an SDK-internal type that actionbar.DelayedBannerCallback names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

/** Told of a result: h with the value, v with the failure. */
public interface ox1 {
    void h(Object value);

    void v(Throwable t);
}
