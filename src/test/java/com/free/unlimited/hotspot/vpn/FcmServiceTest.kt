/*
 * Checks that FCMService turns a data message into a notification on the app's channel, and where
 * tapping that notification leads. post fills a RemoteMessage with title, body, content_type and
 * an optional appid, and clears earlier notifications. It then delivers the message to a newly
 * created service and returns the last notification posted.
 */
package com.free.unlimited.hotspot.vpn

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.free.unlimited.hotspot.vpn.activity.SplashActivity
import com.free.unlimited.hotspot.vpn.fcm.FCMService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
    private fun post(contentType: String, appid: String? = "https://apps.example/vpn"): Notification {
        val manager = app.getSystemService(NotificationManager::class.java).apply { cancelAll() }
        val data = Bundle().apply {
            putString("title", "New servers")
            putString("body", "Tap to see them")
            putString("content_type", contentType)
            if (appid != null) putString("appid", appid)
        }
        // create() runs the service's onCreate before onMessageReceived is called directly.
        Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        return shadowOf(manager).allNotifications.last()
    }

    @Test
    fun messageBecomesNotificationOpeningItsLink() {
        val notification = post("")
        assertEquals("com.free.unlimited.hotspot.vpn", notification.channelId)
        assertEquals("New servers", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Tap to see them", notification.extras.getString(Notification.EXTRA_TEXT))
        // With an empty content_type and an appid present, the tap intent's data is the appid
        // link.
        assertEquals("https://apps.example/vpn", shadowOf(notification.contentIntent).savedIntent.dataString)
    }

    @Test
    fun messageWithoutLinkOpensTheApp() {
        // Two cases open the splash screen instead of a link: content_type "self", even though an
        // appid is present, and an empty type with no appid.
        for (notification in listOf(post("self"), post("", appid = null))) {
            assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        }
    }
}
