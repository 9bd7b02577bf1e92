/*
 * Process-wide mutable on/off flags, all starting true; changes live only in memory and reset when
 * the process restarts.
 */
package com.free.unlimited.hotspot.vpn.utils

object Constants {
    var isServerFree = true
    var isServerFreeList = true
    var isServerFast = true
    var isServerFastList = true

    //Native Ad
    var isNativeMain = true
    var isNativePrivacy = true

    //Interstitial
    var isInterSplash = true
    var isAdmobDisconnect = true

    //Open Ad
    var isOpenAd = true
}
