/*
 * Robolectric tests of the privacy consent screen and the exit screen. Each test starts from
 * resetApp, builds an activity and clicks its views. It then checks the saved preference, the next
 * started intent, whether the activity is finishing and the static PremiumDialog flag. The ad test
 * finds out whether an ad request was made by counting log lines that contain the privacy native
 * ad unit string.
 */
package com.free.unlimited.hotspot.vpn

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.free.unlimited.hotspot.vpn.activity.ExitActivty
import com.free.unlimited.hotspot.vpn.activity.PrivacyActivity
import com.free.unlimited.hotspot.vpn.activity.main_activity.MainActivity
import com.free.unlimited.hotspot.vpn.ads.Ads
import com.free.unlimited.hotspot.vpn.dialogs.PremiumDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PrivacyAndExitTest {
    @Before
    fun setUp() = resetApp()

    @Test
    fun agreeSavesConsentAndOpensMain() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        privacy.findViewById<Button>(R.id.agree).performClick()
        // Consent is read back from the "mypref" file under "privacy_value". The false default
        // makes this fail if the click saved nothing.
        assertTrue(app.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("privacy_value", false))
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(privacy.isFinishing)

        // nextStarted pops intents in order: the MainActivity intent was taken above, so this one
        // must be the policy link's ACTION_VIEW.
        privacy.findViewById<TextView>(R.id.tvPrivacyPolicy).performClick()
        assertEquals(Intent.ACTION_VIEW, nextStarted()!!.action)
    }

    @Test
    fun privacyNativeAdOnlyForNonPurchasersWithTheSwitchOn() {
        fun adRequests(): Int {
            Robolectric.buildActivity(PrivacyActivity::class.java).setup()
            // Runs what setup posted to the main looper without advancing time, so any ad request
            // is logged before counting.
            idleFor(0)
            // ShadowLog keeps every line logged so far in the test, so the count is cumulative. It
            // is 0 with the switch off and 1 once it is on. Staying at 1 after the purchase means
            // the third activity made no request.
            return ShadowLog.getLogs().count { it.msg.contains(app.getString(R.string.native_privacy)) }
        }
        assertEquals(0, adRequests())
        Ads.val_ad_native_privacy = true
        assertEquals(1, adRequests())
        com.android.billingclient.api.BillingClient.setPurchasedForTest(com.free.unlimited.hotspot.vpn.utils.Constant.SKU_PURCHASE, true)
        assertEquals(1, adRequests())
    }

    @Test
    fun backOnMainOpensExitScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup().get().onBackPressed()
        assertEquals(ExitActivty::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun exitYesEndsTaskAndNoReturns() {
        val exit = Robolectric.buildActivity(ExitActivty::class.java).setup().get()
        // Both buttons finish the screen. Only No leaves PremiumDialog.exitDialog true; resetApp
        // had set it to false.
        exit.findViewById<TextView>(R.id.yes_btn).performClick()
        assertTrue(exit.isFinishing)
        assertEquals(false, PremiumDialog.exitDialog)

        val stay = Robolectric.buildActivity(ExitActivty::class.java).setup().get()
        stay.findViewById<TextView>(R.id.no_btn).performClick()
        assertTrue(stay.isFinishing)
        assertTrue(PremiumDialog.exitDialog)
    }
}
