// Stand-in for Google Mobile Ads (not served): an SDK-internal type that actionbar.DelayedBannerCallback names (nothing in the app makes one).
package com.google.android.gms.internal.ads;

import adclient.AdFailure;

/** A banner load: a turns a throwable into a failure, d is told of it. */
public class r41 {
    public final a_2 a;
    public final c_2 d;

    public r41(a_2 a, c_2 d) {
        this.a = a;
        this.d = d;
    }

    public interface a_2 {
        b_2 c();
    }

    public interface b_2 {
        AdFailure a(Throwable t);
    }

    public interface c_2 {
        void g(AdFailure failure);
    }
}
