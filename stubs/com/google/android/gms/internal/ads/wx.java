// Stand-in for Google Mobile Ads (not served): the native ad listener wrapper, under the name the app calls.
package com.google.android.gms.internal.ads;

/** Wraps the app's native ad listener a. Loads never fill, so a is never called. */
public class wx {
    public final b4.b_2.c_2 a;

    public wx(b4.b_2.c_2 listener) {
        this.a = listener;
    }
}
