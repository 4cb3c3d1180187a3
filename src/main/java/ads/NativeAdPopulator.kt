/*
 * Fills a native ad layout when an ad is delivered and places it in the activity's ad placeholder.
 * The activity is held as Any and cast to MainActivity on each load, so any other type throws
 * ClassCastException. If the activity is going away, e() is called on the ad and nothing is shown.
 * Otherwise ad_unified is inflated, its child views are registered on the NativeAdView, and each
 * asset is written in or its view hidden. The ad is then attached, the video delegate and
 * callbacks are set, and the placeholder's content is replaced.
 */
package ads

import android.os.RemoteException
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.aptlogics.video_gif_maker_and_gif_editor.R
import com.example.gifeditormaker.MainActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.l40
import com.google.android.gms.internal.ads.vx

class NativeAdPopulator(
    private val activity: Any
) : NativeAd.OnNativeAdLoadedListener,
    m0.d_2 {
    override fun onNativeAdLoaded(ad: vx) {
        val activity = activity as MainActivity
        // In any of these three states the activity's views are being torn down. So the ad goes to
        // e() and the placeholder is left untouched.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            ad.e()
        } else {
            val frameLayout = activity.findViewById<FrameLayout>(R.id.fl_adplaceholder)
            // The root is null, so the layout's own root params take effect only when the view is
            // added to frameLayout at the end.
            val adView = activity.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
            // Registering each child view on the NativeAdView must come before nativeAd is
            // assigned below, so every asset view is known when the ad is attached.
            adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
            (adView.headlineView as TextView).text = ad.b()
            val mediaView = adView.mediaView ?: throw NullPointerException()
            mediaView.mediaContent = ad.h()

            // Optional assets are hidden when the ad does not provide them.
            if (ad.a() == null) {
                // INVISIBLE keeps the view's space, so missing text does not shift the rest of the
                // layout.
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = ad.a()
            }
            if (ad.g() == null) {
                adView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = ad.g()
            }
            if (ad.c == null) {
                // Unlike the text assets, the icon uses GONE, so its space collapses when c is
                // null.
                adView.iconView!!.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    ad.c!!.b
                )
                adView.iconView!!.visibility = View.VISIBLE
            }
            if (ad.i() == null) {
                adView.priceView!!.visibility = View.INVISIBLE
            } else {
                adView.priceView!!.visibility = View.VISIBLE
                (adView.priceView as TextView).text = ad.i()
            }
            if (ad.k() == null) {
                adView.storeView!!.visibility = View.INVISIBLE
            } else {
                adView.storeView!!.visibility = View.VISIBLE
                (adView.storeView as TextView).text = ad.k()
            }
            if (ad.j() == null) {
                adView.starRatingView!!.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating =
                    ad.j()!!.toFloat()
                adView.starRatingView!!.visibility = View.VISIBLE
            }
            if (ad.f() == null) {
                adView.advertiserView!!.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = ad.f()
                adView.advertiserView!!.visibility = View.VISIBLE
            }

            // nativeAd is set only after every asset view has been filled or hidden.
            adView.nativeAd = ad

            // Fetch the video controller of the media content.
            val mediaContent = ad.h()!!
            // The not-null assertion throws if h() returns null, even though mediaView already
            // received that value above.
            val videoController = mediaContent.videoController
            val controllerSource = mediaContent.controllerSource
            try {
                // A controller from the source becomes the delegate of videoController. A
                // RemoteException here goes to l40.e with a message, and binding continues without
                // a delegate.
                if (controllerSource.getVideoController() != null) {
                    videoController.setDelegate(controllerSource.getVideoController())
                }
            } catch (e: RemoteException) {
                l40.e("Exception occurred while getting video controller", e)
            }

            // Lifecycle callbacks are only registered when the ad has video content.
            val hasVideoContent = synchronized(videoController.lock) {
                videoController.delegate != null
            }
            if (hasVideoContent) {
                videoController.setVideoLifecycleCallbacks(NoOpCallback())
            }

            // Clearing first makes a later load replace the previous ad instead of stacking a
            // second one.
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
        }

    }
}
