// Stand-in for Google Mobile Ads (not served): AdLoader and AdLoader.Builder, under the names the app calls.
package o3;

import android.content.Context;

import u3.f0;
import u3.g2_2;

/**
 * A native ad loader. Its load a(request) answers the ad listener set on the builder's delegate
 * with a load failure (no fill); no native ad is ever handed to the native ad listener.
 */
public class d_2 {
    private final f0 delegate;

    d_2(f0 delegate) {
        this.delegate = delegate;
    }

    public void a(g2_2 request) {
        if (delegate.adListener != null) {
            delegate.adListener.a.onFailed(i_2.noFill());
        }
    }

    /** The builder: b is the delegate that takes the listeners and options; a() builds. */
    public static class a_2 {
        public final f0 b = new f0();

        public a_2(Context context, String adUnitId) {
        }

        public d_2 a() {
            return new d_2(b);
        }
    }
}
