/*
 * Logs one Firebase Analytics event under the given name, carrying the value as its single "value"
 * string parameter.
 */
package com.free.unlimited.hotspot.vpn.ads

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

fun Context.firebaseAnalytics(event: String, value: String) {
    FirebaseAnalytics.getInstance(this).logEvent(event, Bundle().apply { putString("value", value) })
}
