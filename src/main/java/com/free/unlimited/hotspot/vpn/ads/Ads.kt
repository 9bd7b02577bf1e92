/*
 * Wraps Google Mobile Ads loading for one screen. Each Ads object, made by appAdsInit, owns a
 * FullScreenAds that keeps at most one ready interstitial and a NativeAds that passes every native
 * load to a NativeListener. A screen loads an interstitial with loadFullScreenAd and later calls
 * showAndLoad, which hands the kept ad out once and may start the next load. Both load paths
 * return before making any request when isPurchased is true. The companion's switches are plain
 * mutable fields, and this file only stores them.
 */
package com.free.unlimited.hotspot.vpn.ads

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.free.unlimited.hotspot.vpn.utils.Constant
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdMobAdListener
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdsListener
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.NativeListener

/**
 * A screen's ads: one interstitial slot and native loads. Purchasers request no ads at all. The
 * remote switches are process-wide and set by SplashActivity.
 */
class Ads private constructor() {
    /**
     * Each Ads object has its own slots, so an interstitial loaded through one screen's Ads is not
     * visible through another's.
     */
    private val fullScreenAds = FullScreenAds()
    private val nativeAds = NativeAds()

    fun fullScreenAds(): FullScreenAds? = fullScreenAds

    fun nativeAds(): NativeAds? = nativeAds

    class FullScreenAds {
        /**
         * Holds the one ready interstitial between a successful load and showAndLoad; null means
         * none is ready.
         */
        private var interstitialAd: InterstitialAd? = null

        fun loadFullScreenAd(activity: Activity, adUnitId: String, listener: AdsListener) {
            // A purchaser's listener gets no callback at all, not even adFailed.
            if (isPurchased()) return
            // While an ad is kept, no new request is made and the caller is told adAlreadyLoaded
            // instead.
            if (interstitialAd != null) {
                listener.adAlreadyLoaded()
                return
            }
            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        listener.adLoaded()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // The slot stays null on failure, so a later loadFullScreenAd makes a
                        // fresh request.
                        listener.adFailed()
                    }
                })
        }

        /**
         * Shows the loaded ad, or reports fullScreenAdNotAvailable; then loads nextAdUnitId
         * unless it is empty.
         */
        fun showAndLoad(
            activity: Activity,
            listener: AdMobAdListener,
            nextAdUnitId: String,
            adsListener: AdsListener
        ) {
            // The slot is emptied before showing, so each loaded ad is shown at most once, and a
            // second showAndLoad with no new load reports fullScreenAdNotAvailable.
            val ad = interstitialAd
            interstitialAd = null
            if (ad == null) {
                listener.fullScreenAdNotAvailable()
            } else {
                // Set before show so that the showed, dismissed and failed events all reach
                // listener.
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() = listener.fullScreenAdShow()
                    override fun onAdDismissedFullScreenContent() = listener.fullScreenAdDismissed()
                    override fun onAdFailedToShowFullScreenContent(error: AdError) =
                        listener.fullScreenAdFailedToShow()
                })
                ad.show(activity)
            }
            // Runs after either branch, so the next load starts even when no ad was available.
            // Because the slot is already null, it is a real request and never adAlreadyLoaded. An
            // empty id skips it.
            if (nextAdUnitId.isNotEmpty()) loadFullScreenAd(activity, nextAdUnitId, adsListener)
        }
    }

    class NativeAds {
        fun loadNativeAd(activity: Activity, adUnitId: String, listener: NativeListener) {
            if (isPurchased()) return
            // Each call builds a new AdLoader and makes one request. Delivered ads go to
            // nativeAdLoaded and failures go to nativeAdFailed with the error. Nothing is kept
            // here; the listener owns the ad it receives.
            AdLoader.Builder(activity, adUnitId)
                .forNativeAd { ad -> listener.nativeAdLoaded(ad) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) = listener.nativeAdFailed(error)
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    companion object {
        /**
         * All switches start false and keep that value until something in the process assigns
         * them.
         */
        var val_ad_open_app = false
        var val_ad_native_main = false
        var val_ad_native_privacy = false
        var val_ad_fullscreen_connect = false
        var val_ad_fullscreen_internal_back = false

        /**
         * Each call returns a new Ads with empty slots, so a screen that calls it twice loses its
         * kept interstitial.
         */
        fun appAdsInit(activity: Activity): Ads = Ads()

        /**
         * Asked again on every call rather than stored, so each load checks the current purchase
         * state.
         */
        fun isPurchased(): Boolean = BillingClient.isPurchased(Constant.SKU_PURCHASE)
    }
}
