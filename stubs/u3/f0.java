// Stand-in for Google Mobile Ads (not served): the ad loader builder's delegate, under the name the app calls.
package u3;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.qn;
import com.google.android.gms.internal.ads.wx;

/** Holds what the builder is given: native ad listener (c3), native ad options (I0), ad listener (Y0). */
public class f0 {
    public wx nativeAdListener;
    public qn nativeAdOptions;
    public j3_2 adListener;

    public void c3(wx listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void I0(qn options) throws RemoteException {
        this.nativeAdOptions = options;
    }

    public void Y0(j3_2 listener) throws RemoteException {
        this.adListener = listener;
    }
}
