package com.free.unlimited.hotspot.vpn.dialogs

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.free.unlimited.hotspot.vpn.R

/**
 * A progress dialog with a line of text; cancelling it (back) calls onCancel.
 */
class ConnectingDialog(
    activity: Activity,
    text: String = activity.getString(R.string.conecting_string),
    onCancel: () -> Unit = {}
) : Dialog(activity) {
    init {
        setContentView(R.layout.dialog_connecting)
        findViewById<TextView>(R.id.tvConnectingText).text = text
        // Only a cancel calls onCancel; a dismiss() from code does not.
        setOnCancelListener { onCancel() }
    }
}
