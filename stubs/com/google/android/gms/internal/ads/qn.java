// Stand-in for Google Mobile Ads (not served): the native ad options parcel, under the name the app calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.VideoOptionsParcel;

/** The native ad options as passed, in order. */
public class qn {
    public final int a;
    public final boolean b;
    public final int c;
    public final boolean d;
    public final int e;
    public final VideoOptionsParcel f;
    public final boolean g;
    public final int h;
    public final int i;
    public final boolean j;

    public qn(int a, boolean b, int c, boolean d, int e, VideoOptionsParcel f, boolean g, int h, int i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
