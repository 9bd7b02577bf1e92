/*
 * Shared helpers for the Robolectric tests. resetApp restores the static state the app keeps
 * across tests; both test classes call it in setUp, because static fields outlive a test within
 * one process. The other helpers drive the main looper, pop started intents, build Server records
 * and write profile files.
 */
package com.free.unlimited.hotspot.vpn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import api.ApiStandIn
import com.android.billingclient.api.BillingClient
import com.free.unlimited.hotspot.vpn.activity.main_activity.MainActivity
import com.free.unlimited.hotspot.vpn.ads.Ads
import com.free.unlimited.hotspot.vpn.dialogs.PremiumDialog
import com.free.unlimited.hotspot.vpn.model.Server
import com.free.unlimited.hotspot.vpn.utils.Constant
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

/** Starts the API stand-in, grants the VPN permission and resets what the app keeps for the whole process. */
fun resetApp() {
    ApiStandIn.start()
    ShadowVpnService.setPrepareResult(null) // VPN permission granted
    MainActivity.server = null
    MainActivity.serverList = ArrayList()
    MainActivity.downloadActive = false
    PremiumDialog.dialogCounter = 0
    PremiumDialog.exitDialog = false
    // Clears any purchase an earlier test recorded.
    BillingClient.setPurchasedForTest(Constant.SKU_PURCHASE, false)
    Ads.val_ad_open_app = false
    Ads.val_ad_native_main = false
    Ads.val_ad_native_privacy = false
    Ads.val_ad_fullscreen_connect = false
    Ads.val_ad_fullscreen_internal_back = false
    // Blocks until the history table has been emptied on another thread.
    offMain { MainApplication.database.historyDao().deleteAll() }
}

/** Room refuses the main thread. */
fun <T> offMain(block: () -> T): T {
    var result: T? = null
    // join waits for the thread, so result is set before it is read. If block throws, only that
    // thread ends, result stays null, and null is returned.
    Thread { result = block() }.apply { start(); join() }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * Advances the paused main looper's clock by millis and runs tasks due by then; with 0, only tasks
 * already due run.
 */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Runs the main looper until the condition holds (background threads answer meanwhile). */
fun waitUntil(what: String, condition: () -> Boolean) {
    // The deadline is 15 seconds of wall-clock time from the call. Each pass drains the looper and
    // then sleeps 20 ms.
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

/**
 * Example: server("Japan", "0") gives the file name "japan.ovpn". The other fields always take the
 * same fixed values.
 */
fun server(country: String, vip: String, file: String = country.lowercase() + ".ovpn") =
    Server(country, "pk", file, "vpn", "vpn", "udp", vip, null)

/** Writes a profile where the app keeps downloaded ones. */
fun writeProfile(activity: Activity, name: String, text: String = "client\nremote test.vpn.example 1194\n") =
    File(activity.getExternalFilesDir(null), name).writeText(text)
