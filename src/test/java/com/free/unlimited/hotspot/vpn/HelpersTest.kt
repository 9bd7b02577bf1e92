package com.free.unlimited.hotspot.vpn

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.free.unlimited.hotspot.vpn.activity.main_activity.downloadFromServer
import com.free.unlimited.hotspot.vpn.ads.Ads
import com.free.unlimited.hotspot.vpn.utils.Constant
import com.free.unlimited.hotspot.vpn.utils.toast
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdMobAdListener
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdsListener
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.NativeListener
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val events = ArrayList<String>()
    private val adsListener = object : AdsListener {
        override fun adLoaded() { events += "loaded" }
        override fun adAlreadyLoaded() { events += "already" }
        override fun adFailed() { events += "failed" }
    }
    private val showListener = object : AdMobAdListener {
        override fun fullScreenAdShow() { events += "show" }
        override fun fullScreenAdDismissed() { events += "dismissed" }
        override fun fullScreenAdFailedToShow() { events += "failedToShow" }
        override fun fullScreenAdNotAvailable() { events += "notAvailable" }
    }
    private val nativeListener = object : NativeListener {
        override fun nativeAdLoaded(currentNativeAd: NativeAd) { events += "native" }
        override fun nativeAdFailed(loadAdError: LoadAdError) { events += "nativeFailed ${loadAdError.code}" }
    }

    @Before
    fun setUp() = resetApp()

    @Test
    fun adsAnswerNoFillAndFlowsGoOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ads = Ads.appAdsInit(activity)
        ads.fullScreenAds()!!.loadFullScreenAd(activity, "unit", adsListener)
        ads.nativeAds()!!.loadNativeAd(activity, "unit", nativeListener)
        // Idle so that the load callbacks arrive before the show.
        idleFor(0)
        ads.fullScreenAds()!!.showAndLoad(activity, showListener, "next", adsListener)
        idleFor(0)
        // Under test every request gets no fill (code 3). The order is: interstitial load, native
        // load, nothing to show, then the "next" reload fails.
        assertEquals(listOf("failed", "nativeFailed 3", "notAvailable", "failed"), events)
    }

    @Test
    fun purchasersRequestNoAds() {
        BillingClient.setPurchasedForTest(Constant.SKU_PURCHASE, true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ads = Ads.appAdsInit(activity)
        ads.fullScreenAds()!!.loadFullScreenAd(activity, "unit", adsListener)
        ads.nativeAds()!!.loadNativeAd(activity, "unit", nativeListener)
        idleFor(0)
        // Purchasers get no callbacks at all, so nothing is recorded.
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun appOpenAdIsRequestedOnComingToForegroundUnlessPurchased() {
        // One log line names the app-open unit for each request made.
        fun requests() = ShadowLog.getLogs().count { it.msg.contains(app.getString(R.string.app_open)) }
        Ads.val_ad_open_app = true
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // The first start from the background finds no ad and so requests one.
        assertEquals(1, requests())
        first.pause().stop()
        BillingClient.setPurchasedForTest(Constant.SKU_PURCHASE, true)
        // The count drops to 0 and this start comes to the foreground again, but the purchase
        // blocks the request.
        first.start()
        assertEquals(1, requests())
    }

    @Test
    fun downloadFromServerReportsTheOutcome() {
        val base = api.ApiStandIn.start()
        val results = ArrayList<Boolean>()
        // The two downloads run in parallel, so results are compared as a set rather than in
        // order.
        downloadFromServer(app, base + "profiles/germany1.ovpn", "de.ovpn") { results += it }
        downloadFromServer(app, base + "profiles/missing.ovpn", "none.ovpn") { results += it }
        waitUntil("both downloads") { results.size == 2 }
        assertEquals(setOf(true, false), results.toSet())
        // The named file is written to the app's external files folder, and a real profile holds a
        // "remote " line.
        assertTrue(File(app.getExternalFilesDir(null), "de.ovpn").readText().contains("remote "))
    }

    @Test
    fun toastReplacesTheLastOneAndSkipsFinishingScreens() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        toast(controller.get(), "first")
        val first = ShadowToast.getLatestToast()
        toast(controller.get(), "second")
        // A new toast cancels the previous one.
        assertTrue(shadowOf(first).isCancelled)
        assertEquals("second", ShadowToast.getTextOfLatestToast())
        controller.get().finish()
        toast(controller.get(), "third")
        // A finishing screen gets no toast, so the count stays at 2.
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
