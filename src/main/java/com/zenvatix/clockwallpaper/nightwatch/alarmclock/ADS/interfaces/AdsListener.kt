/*
 * Declares three callbacks for an ad load outcome: loaded, already loaded, or failed.
 */
package com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces

interface AdsListener {
    fun adLoaded()
    fun adAlreadyLoaded()
    fun adFailed()
}
