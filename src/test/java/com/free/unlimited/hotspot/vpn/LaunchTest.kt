/*
 * Robolectric tests of where SplashActivity leads. It goes to the privacy screen on first run and
 * to the main screen once privacy is accepted. In the notification cases, content_type and appid
 * in the start intent decide between restarting the splash, opening a link and carrying on.
 * launchSplash sets up the activity and then advances the looper by wait milliseconds, 4000 by
 * default, so the timed move to the next screen can happen; cases that react at once pass 0.
 */
package com.free.unlimited.hotspot.vpn

import android.content.Context
import android.content.Intent
import com.free.unlimited.hotspot.vpn.activity.PrivacyActivity
import com.free.unlimited.hotspot.vpn.activity.SplashActivity
import com.free.unlimited.hotspot.vpn.activity.main_activity.MainActivity
import com.free.unlimited.hotspot.vpn.ads.Ads
import com.free.unlimited.hotspot.vpn.utils.SharedPreferenceNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun setUp() = resetApp()

    private fun launchSplash(intent: Intent? = null, wait: Long = 4000): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idleFor(wait)
        return splash
    }

    @Test
    fun firstRunEndsOnPrivacyScreen() {
        val splash = launchSplash()
        assertEquals(PrivacyActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
        // remote-config defaults reached the ad switches, and the database password was saved
        assertTrue(Ads.val_ad_native_privacy && Ads.val_ad_fullscreen_connect)
        assertEquals("pass-local-1", SharedPreferenceNew(app).getString("Password"))
    }

    @Test
    fun acceptedPrivacyEndsOnMainScreen() {
        // Writes the flag that marks privacy as accepted. commit rather than apply, so the write
        // finishes before the splash starts.
        app.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy_value", true).commit()
        launchSplash()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun notificationOfTypeSelfRestartsSplash() {
        // A "self" notification leads to a new splash at once, without the 4000 ms wait.
        val splash = launchSplash(Intent(app, SplashActivity::class.java).putExtra("content_type", "self"), 0)
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun notificationWithLinkOpensIt() {
        launchSplash(Intent(app, SplashActivity::class.java)
            .putExtra("content_type", "app").putExtra("appid", "https://apps.example/vpn"), 0)
        val opened = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://apps.example/vpn", opened.dataString)
    }

    @Test
    fun notificationWithoutLinkGoesOnToTheApp() {
        // content_type "app" without an appid falls through to the normal first-run path and ends
        // on the privacy screen.
        launchSplash(Intent(app, SplashActivity::class.java).putExtra("content_type", "app"))
        assertEquals(PrivacyActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun pauseAndResumeStartsTheNextScreenOnce() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The pause and resume come 1000 ms into the wait. The next screen is still started
        // exactly once, and assertNull shows that no second start follows.
        idleFor(1000)
        controller.pause().resume()
        idleFor(4000)
        assertEquals(PrivacyActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(nextStarted())
    }
}
