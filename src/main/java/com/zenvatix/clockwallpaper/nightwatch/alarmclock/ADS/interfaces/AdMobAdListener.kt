/*
 * Declares four callbacks for a full-screen ad being shown, dismissed, failing to show, or
 * unavailable.
 */
package com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces

interface AdMobAdListener {

    fun fullScreenAdShow()
    fun fullScreenAdDismissed()
    fun fullScreenAdFailedToShow()
    fun fullScreenAdNotAvailable()

}
