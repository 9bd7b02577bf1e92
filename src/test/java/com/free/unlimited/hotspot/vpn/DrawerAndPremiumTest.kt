/*
 * Robolectric tests of MainActivity's navigation drawer, its four menu entries, and how the
 * premium dialog's shows are counted and suppressed. Each test calls resetApp first. tapMenu
 * clicks one entry and returns whatever intent it started, read through nextStarted; it returns
 * null when the entry only opened a dialog.
 */
package com.free.unlimited.hotspot.vpn

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.free.unlimited.hotspot.vpn.activity.main_activity.MainActivity
import com.free.unlimited.hotspot.vpn.dialogs.PremiumDialog
import com.free.unlimited.hotspot.vpn.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DrawerAndPremiumTest {
    @Before
    fun setUp() = resetApp()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun MainActivity.tapMenu(position: Int): Intent? {
        val list = findViewById<RecyclerView>(R.id.navigation_recycleview)
        // A forced measure and layout makes the RecyclerView bind holders for its visible
        // positions, which findViewHolderForAdapterPosition needs; a null holder would fail the !!
        // below.
        list.measure(0, 0)
        list.layout(0, 0, 600, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the click's posted work before the started intent is read.
        idleFor(0)
        return nextStarted()
    }

    private fun rate(stars: Float) {
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.dialog_rating_rating_bar).rating = stars
    }

    @Test
    fun drawerTogglesAndItsEntriesOpenTheirTargets() {
        val main = launch().get()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        fun toggle() {
            main.findViewById<ImageView>(R.id.ivNavigation).performClick()
            // 60 steps of 16 ms move the clock 960 ms, and each step advances the drawer's
            // scroller once.
            repeat(60) { drawer.computeScroll(); idleFor(16) } // the slide, frame by frame
        }
        toggle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        toggle()
        assertFalse(drawer.isDrawerVisible(GravityCompat.START))

        // Entry 0 opens a rating dialog instead of starting anything, so no intent comes back. A
        // 3-star rating only shows a thank-you toast, while a 5-star rating opens the app's store
        // page.
        assertEquals(null, main.tapMenu(0))
        rate(3f)
        assertEquals("Thanks for Your Time.", ShadowToast.getTextOfLatestToast())
        main.tapMenu(0)
        rate(5f)
        assertEquals("market://details?id=com.free.unlimited.hotspot.vpn", nextStarted()!!.dataString)

        // Entry 1 shares through a chooser; the share intent itself sits in EXTRA_INTENT and its
        // text carries the app's id.
        val chooser = main.tapMenu(1)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.free.unlimited.hotspot.vpn"))
        // Entry 2 opens the developer's store page and entry 3 opens the privacy policy page.
        assertTrue(main.tapMenu(2)!!.dataString!!.startsWith("https://play.google.com/store/apps/dev"))
        assertEquals("https://vpn-privacy.example/privacy-policy.html", main.tapMenu(3)!!.dataString)
    }

    @Test
    fun premiumDialogShowsThreeTimesAndBuyingStaysUnpaid() {
        val controller = launch()
        // Launching alone shows the dialog once, so the counter is 1 here.
        val dialog = ShadowDialog.getLatestDialog() as PremiumDialog
        assertTrue(dialog.isShowing)
        // Buying only starts the billing flow, which is logged with the product id. No purchase
        // completes, so isPurchased stays false, and the dialog stays open because
        // launchBillingFlow did not return OK.
        dialog.findViewById<Button>(R.id.btnBuyNow).performClick()
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg.contains(Constant.SKU_PURCHASE) })
        assertFalse(BillingClient.isPurchased(Constant.SKU_PURCHASE))
        assertTrue(dialog.isShowing)
        dialog.findViewById<ImageButton>(R.id.cancelSubscription).performClick()
        assertFalse(dialog.isShowing)

        // Each resume shows the dialog again: 1 at launch, then 2 and 3.
        controller.pause().resume()
        controller.pause().resume()
        assertEquals(3, PremiumDialog.dialogCounter)
        // A fourth resume does not show it, because three automatic shows are the limit for the
        // session.
        controller.pause().resume()
        assertEquals(3, PremiumDialog.dialogCounter)
        // The purchase button shows the dialog past that limit, so the count goes from 3 to 4.
        controller.get().findViewById<View>(R.id.ivPurches).performClick()
        assertEquals(4, PremiumDialog.dialogCounter)
    }

    @Test
    fun returningFromExitScreenSkipsTheDialogOnce() {
        // Set as if the user came back from the exit screen. The launch then skips the dialog and
        // clears the flag, and the next resume shows it as usual, which gives a count of 1.
        PremiumDialog.exitDialog = true
        val controller = launch()
        assertEquals(0, PremiumDialog.dialogCounter)
        assertFalse(PremiumDialog.exitDialog)
        controller.pause().resume()
        assertEquals(1, PremiumDialog.dialogCounter)
    }

    @Test
    fun purchaseHidesPremiumAndAds() {
        // With the purchase set, neither the premium dialog nor the main native ad is requested,
        // even with that ad's switch on. The native check is that no log line mentions the
        // native_main unit.
        BillingClient.setPurchasedForTest(Constant.SKU_PURCHASE, true)
        com.free.unlimited.hotspot.vpn.ads.Ads.val_ad_native_main = true
        val main = launch().get()
        idleFor(0)
        assertEquals(0, PremiumDialog.dialogCounter)
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.purches_lay).visibility)
        assertFalse(ShadowLog.getLogs().any { it.msg.contains(app.getString(R.string.native_main)) })
    }
}
