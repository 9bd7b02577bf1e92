/*
 * Receives push messages and turns each one's data payload into a system notification. It also
 * logs start-up and new tokens. onMessageReceived hands the data map to showNotification, which
 * reads the title, body, content_type and appid keys. On Android 8 and later it creates the
 * notification channel first, then builds a tap intent and posts the notification.
 */
package com.free.unlimited.hotspot.vpn.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.free.unlimited.hotspot.vpn.R
import com.free.unlimited.hotspot.vpn.activity.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random

class FCMService : FirebaseMessagingService() {

    private val logTag = "fcmService"

    override fun onCreate() {
        Log.d(logTag,"Service Started")
        super.onCreate()
    }

    /**
     * Only the data map is read; any notification block in the message is not used here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(logTag,"On Message Received Called")
        val data = remoteMessage.data
        showNotification(data)
    }

    override fun onNewToken(token: String) {
        Log.d(logTag,"Token is $token")
        super.onNewToken(token)
    }

    private fun showNotification(data: Map<String, String?>) {
        var url: String? = ""
        val title = data["title"]
        val message = data["body"]
        val contentType = data["content_type"]

        // Only an empty content_type copies appid into url. For example, content_type "" with an
        // appid link opens that link on tap. "self", null or any other value leave url as "".
        when (contentType) {
            null -> Log.e(logTag,"null")
            "self" -> {}
            "" -> url = data["appid"]
        }

        Log.d(logTag,"Foreground Called")
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. Re-creating the same channel id on each message does
        // not reset its importance or lights once the user has seen it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_MAX
            // This id must match the channel id given to the builder below, or the notification
            // has no channel on API 26 and later.
            val notificationChannel = NotificationChannel("com.free.unlimited.hotspot.vpn", "Notification", importance)
            notificationChannel.description = "My Channel"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // toInt keeps only the low 32 bits of the millisecond clock. As the request code, it makes
        // each message's PendingIntent separate from earlier ones.
        val notificationId = System.currentTimeMillis().toInt()
        // Without a link (a "self" message, or no appid) a tap opens the app itself.
        val intent = if (url.isNullOrEmpty()) Intent(this, SplashActivity::class.java) else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK is required to start an activity from a service, and CLEAR_TASK drops the
        // existing task before the launch.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // FLAG_IMMUTABLE is required for PendingIntents when targeting API 31 and later.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(this, "com.free.unlimited.hotspot.vpn")
        builder
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_notifocation_small)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setContentInfo("Info")

        // A random id makes each message post as a new notification rather than replace the last
        // one.
        notificationManager.notify(Random().nextInt(), builder.build())
    }
}
