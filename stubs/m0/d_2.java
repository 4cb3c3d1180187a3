// Stand-in for Google Mobile Ads (not served): a second listener interface that NativeAdPopulator names. Nothing is called on it.
package m0;

public interface d_2 {
}
