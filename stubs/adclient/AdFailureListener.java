// Stand-in for Google Mobile Ads (not served): an SDK-internal listener that actionbar.DelayedBannerCallback names.
package adclient;

public interface AdFailureListener {
    void onAdFailed(AdFailure failure);
}
