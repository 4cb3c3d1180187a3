// Stand-in for Google Mobile Ads (not served): the loaded native ad, under the name the app calls.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad and its assets. Every load of this stand-in fails (no fill), so none is
 * ever made.
 */
public abstract class vx extends NativeAd {
    /** The icon, null when the ad has none. */
    public Icon c;

    /** Destroys the ad. */
    public abstract void e();

    /** Headline. */
    public abstract String b();

    /** Body. */
    public abstract String a();

    /** Call to action. */
    public abstract String g();

    /** Price. */
    public abstract String i();

    /** Store. */
    public abstract String k();

    /** Star rating. */
    public abstract Double j();

    /** Advertiser. */
    public abstract String f();

    /** Media content. */
    public abstract MediaContent h();

    /** An ad image: b is its drawable. */
    public static class Icon {
        public Drawable b;
    }
}
