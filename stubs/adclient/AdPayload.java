// Stand-in for Google Mobile Ads (not served): an SDK-internal ad payload that actionbar.DelayedBannerCallback names.
package adclient;

public interface AdPayload {
}
