/*
 * Implements five callback interfaces in one class. The kind field picks which branch each
 * callback method runs, and target holds the object that branch works on. g hands target to the
 * object passed in, while h, v and a act on target itself. Constructors set kind once and no
 * method changes it, so target must have the type that each kind's branch casts it to.
 */
package actionbar;

import adclient.AdFailure;
import adclient.AdFailureListener;
import adclient.AdPayload;

import adutil.AdLogger;

import com.google.android.gms.internal.ads.ag1;
import com.google.android.gms.internal.ads.c50;
import com.google.android.gms.internal.ads.cm0;
import com.google.android.gms.internal.ads.ej1;
import com.google.android.gms.internal.ads.ek0;
import com.google.android.gms.internal.ads.ij1;
import com.google.android.gms.internal.ads.io0;
import com.google.android.gms.internal.ads.jf0;
import com.google.android.gms.internal.ads.ox1;
import com.google.android.gms.internal.ads.pi2;
import com.google.android.gms.internal.ads.qi2;
import com.google.android.gms.internal.ads.r41;
import com.google.android.gms.internal.ads.rl1;
import com.google.android.gms.internal.ads.tg1;
import com.google.android.gms.internal.ads.ut;
import com.google.android.gms.internal.ads.v91;

/**
 * Constructors fix kind and target; every callback below switches on kind, except a, which ignores
 * it.
 */
public final class DelayedBannerCallback implements c50, cm0, ox1, tg1, v91 {
    /**
     * The ut constructor sets 1 and the pi2 constructor sets 10; the two-argument constructor
     * takes any value.
     */
    public final int kind;
    public final Object target;

    public DelayedBannerCallback(int kind, Object callback) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void g(Object value) {
        switch (this.kind) {
            case 3:
                ek0 listener = (ek0) value;

                // Kind 3 reads the message of the io0 held as target, passes it with 12 and null
                // to ij1.d, and delivers the result to the ek0 argument.
                io0 error = (io0) this.target;
                String message = error.getMessage();

                listener.m0(ij1.d(12, message, null));

                break;
            case 4:
                ((ag1) value).d((AdPayload) this.target);
                break;
            case 7:
                ((AdFailureListener) value).onAdFailed((AdFailure) this.target);
                break;
            default:
                qi2 callback = (qi2) value;
                return;
        }
    }

    @Override
    public final void h(Object value) {
        switch (this.kind) {
            case 6:
                ((jf0) value).a();
                return;
            // Every kind except 6 casts target to rl1, so an instance whose target is of another
            // type throws ClassCastException here.
            default:
                ((rl1) this.target).f();
                return;
        }
    }

    @Override
    public final void v(Throwable thrown) {
        AdFailure failure;

        switch (this.kind) {
            case 6:
                r41 loader = (r41) this.target;

                // Kind 6 turns the Throwable into an AdFailure through the loader's a.c().a chain,
                // hands it to loader.d.g, then passes its code, a tag string and the Throwable to
                // ej1.b.
                failure = loader.a.c().a(thrown);

                loader.d.g(failure);
                ej1.b(failure.code, "DelayedBannerAd.onFailure", thrown);

                break;
            default:
                // Other kinds ignore the failure.
                break;
        }
    }

    public DelayedBannerCallback(ut engine) {
        this.kind = 1;
        this.target = engine;
    }

    public DelayedBannerCallback(pi2 target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Ignores kind and always casts target to ut, so it works only on instances built with the ut
     * constructor.
     */
    @Override
    public final void a() {
        AdLogger.log("Rejecting reference for JS Engine.");

        ((ut) this.target).b();
    }
}
