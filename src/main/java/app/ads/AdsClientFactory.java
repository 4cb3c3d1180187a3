package app.ads;

import android.content.Context;
import android.os.Looper;

public final class AdsClientFactory extends l4.a_2.a_3<d5.a_2, AdsOptions> {

    @Override
    public l4.a_2.e_2 a(Context context, Looper looper,
                          n4.c_2 settings,
                          l4.a_2.c_2 options,
                          l4.d_2.a_2 connectionCallbacks,
                          l4.d_2.b_2 failedListener) {
        // Every call throws NullPointerException, so no client is ever built here.
        throw null;
    }
}
