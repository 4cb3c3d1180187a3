// Stand-in for Google Mobile Ads (not served): an SDK-internal ad failure that actionbar.DelayedBannerCallback names.
package adclient;

public class AdFailure {
    public final int code;

    public AdFailure(int code) {
        this.code = code;
    }
}
