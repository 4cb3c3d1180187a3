// Stand-in for Google Mobile Ads (not served): an SDK-internal type that actionbar.DelayedBannerCallback names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

/** Told of an ad error. */
public interface ek0 {
    void m0(AdError error);
}
