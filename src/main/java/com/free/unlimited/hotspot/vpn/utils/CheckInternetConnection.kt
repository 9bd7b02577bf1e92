package com.free.unlimited.hotspot.vpn.utils

import android.content.Context
import android.net.ConnectivityManager

class CheckInternetConnection {
    /**
     * True while the system reports a connected active network.
     */
    fun netCheck(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the result is false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
