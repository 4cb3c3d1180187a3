// Stand-in for Google Mobile Ads (not served): the ad loader builder's delegate.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.qn;
import com.google.android.gms.internal.ads.wx;

/** Holds what the builder is given: native ad listener, native ad options, ad listener. */
public class AdLoaderBuilderDelegate {
    public wx nativeAdListener;
    public qn nativeAdOptions;
    public AdListenerWrapper adListener;

    public void setNativeAdListener(wx listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setNativeAdOptions(qn options) throws RemoteException {
        this.nativeAdOptions = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }
}
