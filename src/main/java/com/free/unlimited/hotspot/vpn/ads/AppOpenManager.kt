package com.free.unlimited.hotspot.vpn.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.free.unlimited.hotspot.vpn.R
import com.free.unlimited.hotspot.vpn.activity.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows an app-open ad each time the app comes to the foreground (the splash screen has its own),
 * when the remote switch is on and the user has not purchased. An ad that is not ready yet is
 * loaded for the next time.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities that have started and not yet stopped; 0 means the app is in the
     * background.
     */
    private var startedActivities = 0
    private var appOpenAd: AppOpenAd? = null

    /**
     * Registers itself on construction, so a second instance would count separately and show a
     * second ad.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // The old value is compared, so only the 0 to 1 step counts as coming to the foreground.
        // Moving between screens keeps the count above 0.
        if (startedActivities++ == 0 && activity !is SplashActivity) showAdIfAvailable(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    private fun showAdIfAvailable(activity: Activity) {
        if (!Ads.val_ad_open_app || Ads.isPurchased()) return
        val ad = appOpenAd
        // Cleared before showing, so each loaded ad is shown only once.
        appOpenAd = null
        if (ad != null) {
            ad.show(activity)
            return
        }
        // With no ad ready, this visit only loads one, and that ad waits for the next foreground.
        // The load uses the application, not the activity.
        AppOpenAd.load(application, application.getString(R.string.app_open), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failure is only logged; the next foreground tries again.
                    Log.d("AppOpenManager", "app open ad failed: " + error.message)
                }
            })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
