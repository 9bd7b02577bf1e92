/*
 * Declares two callbacks for native ad loading: success receives the loaded NativeAd, and failure
 * receives the LoadAdError.
 */
package com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

interface NativeListener {
    fun nativeAdLoaded(currentNativeAd: NativeAd)
    fun nativeAdFailed(loadAdError: LoadAdError)
}
