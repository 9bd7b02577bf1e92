/*
 * Shows a short toast only for a live activity. It cancels any previous toast first, so messages
 * replace each other rather than queue, and any exception is printed and swallowed.
 */
package com.free.unlimited.hotspot.vpn.utils

import android.app.Activity
import android.widget.Toast

var toast: Toast? = null
fun toast(activity: Activity, message: String) {
    try {
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        toast?.cancel()
        toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)

        if (!activity.isDestroyed && !activity.isFinishing) {
            toast?.show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
