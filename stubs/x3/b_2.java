// Stand-in for Google Mobile Ads (not served): InterstitialAdLoadCallback, under the name the app calls.
package x3;

/** f: the load failed; g: the interstitial (an x3.a_2) loaded. */
public abstract class b_2 {
    public abstract void f(o3.i_2 error);

    public abstract void g(Object interstitialAd);
}
