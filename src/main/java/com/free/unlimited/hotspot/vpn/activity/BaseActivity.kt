/*
 * Lets each screen keep its own Ads object and fill a FrameLayout with a native ad. A screen first
 * hands its Ads to setAds. loadNativeAdMob then asks that object's NativeAds for one ad, and the
 * callback inflates the given layout, copies in the headline and puts the view into the container.
 * Without an earlier setAds, getAds is null and no request is made.
 */
package com.free.unlimited.hotspot.vpn.activity

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.free.unlimited.hotspot.vpn.R
import com.free.unlimited.hotspot.vpn.ads.Ads
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.NativeListener

/**
 * Base of every screen: holds the screen's Ads and its native ad slot.
 */
open class BaseActivity : AppCompatActivity() {
    private var screenAds: Ads? = null
    var nativeAdPlaceHolder: FrameLayout? = null

    fun setAds(ads: Ads?) {
        screenAds = ads
    }

    fun getAds(): Ads? = screenAds

    fun isPurchased(): Boolean = Ads.isPurchased()

    /**
     * Loads a native ad and shows it in container, inflated from layoutRes; a failed load leaves
     * the container empty.
     */
    fun loadNativeAdMob(activity: Activity, adUnitId: String, container: FrameLayout?, layoutRes: Int) {
        getAds()?.nativeAds()?.loadNativeAd(activity, adUnitId, object : NativeListener {
            override fun nativeAdLoaded(currentNativeAd: NativeAd) {
                // The ad can arrive after the screen has begun finishing, or with no container to
                // put it in; it is destroyed then because nothing will display it.
                if (container == null || activity.isFinishing) {
                    currentNativeAd.destroy()
                    return
                }
                val adView = layoutInflater.inflate(layoutRes, container, false)
                adView.findViewById<TextView>(R.id.ad_headline)?.text = currentNativeAd.headline
                // The view was inflated without being attached, and clearing the container first
                // keeps at most one ad view in it when loads repeat.
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
            }

            override fun nativeAdFailed(loadAdError: LoadAdError) {
                container?.removeAllViews()
            }
        })
    }

    /**
     * Takes exactly the same path as loadNativeAdMob, with the same arguments.
     */
    fun loadNativeAdFB(activity: Activity, adUnitId: String, container: FrameLayout?, layoutRes: Int) =
        loadNativeAdMob(activity, adUnitId, container, layoutRes)
}
