/*
 * Shows the launch screen and then routes to the privacy screen or the main screen. onCreate
 * resets the shared PremiumDialog state, installs the ad helper, reads whether privacy was
 * accepted, starts a Remote Config fetch and subscribes to VPN credentials in Firebase Realtime
 * Database. The fetch callback copies five ad switches into shared fields on Ads, which other
 * screens read, and may preload a privacy native ad. Each onResume loads a splash full-screen ad
 * and schedules a show four seconds later; when no ad is available, the ad is dismissed or it
 * fails to show, startIntent opens the next screen. Launch extras can instead restart the splash
 * or open the link given in "appid".
 */
package com.free.unlimited.hotspot.vpn.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.free.unlimited.hotspot.vpn.R
import com.free.unlimited.hotspot.vpn.activity.main_activity.MainActivity
import com.free.unlimited.hotspot.vpn.ads.Ads
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.NativeListener
import com.free.unlimited.hotspot.vpn.ads.firebaseAnalytics
import com.free.unlimited.hotspot.vpn.dialogs.PremiumDialog
import com.free.unlimited.hotspot.vpn.utils.Constant
import com.free.unlimited.hotspot.vpn.utils.SharedPreferenceNew
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdMobAdListener
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdsListener

/**
 * AdsListener lets this activity be passed as the load callback to loadFullScreenAd and
 * showAndLoad. Its three callbacks are empty, so only the delayed show in onResume decides when
 * the splash moves on.
 */
class SplashActivity : BaseActivity(),AdsListener {
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * This value is read once in onCreate and used twice: it decides whether the privacy native ad
     * is preloaded and which screen startIntent opens.
     */
    private var privacyAccepted: Boolean=false
    /**
     * This handler is bound to the main looper, so the delayed show runs on the UI thread. It
     * holds the only pending post, which onPause clears.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Both fields are refilled on each database update. Either can stay null when its child is
     * missing.
     */
    var vpnUserName: String? = null
    var vpnUserPassword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_actvity)
        // This runs on every splash creation, so each launch through the splash starts these
        // shared dialog values over.
        PremiumDialog.dialogCounter = 0
        PremiumDialog.exitDialog = false
        firebaseAnalytics("premium_session","premium->session_reset")
        // This stores the helper that getAds returns later in loadPrivacyNative, loadAds and the
        // delayed show. Those callers null-check it and skip ads when it is absent.
        setAds(Ads.appAdsInit(this))
        val prefs = getSharedPreferences("mypref", Context.MODE_PRIVATE)
        // The default is false, so on a first launch, with the key absent, startIntent goes to
        // PrivacyActivity.
        privacyAccepted = prefs.getBoolean(Constant.PRIVACY_VALUE_PREF, false)
        // The fetch is asynchronous, so the ad switches on Ads are only updated after onCreate has
        // returned.
        remoteConfig()


        // Listen for the VPN credentials stored in the database
        var database = FirebaseDatabase.getInstance()
        var myRef = database.getReference("vpnbook")

        myRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                vpnUserPassword = dataSnapshot.child("password").getValue(String::class.java)
                vpnUserName =  dataSnapshot.child("username").getValue(String::class.java)
                // Only the password gates the write. The username stays in its field only, and
                // each update overwrites the stored "Password" entry.
                if (vpnUserPassword != null)
                {
                    var mPref =SharedPreferenceNew(applicationContext)
                    mPref.putString("Password",vpnUserPassword)
                    Log.e("value","Value received")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w("value", "Failed to read value.", error.toException())
            }
        })
        Log.e("check", privacyAccepted.toString())
        // The keys are logged first. Only "content_type" and "appid" change the flow.
        if (intent.extras != null) {
            for (key in intent.extras!!.keySet()){
                Log.d("NotificationCall", "Key: $key Value: ${intent.extras!!.getString(key)}")
            }
            val type = intent.extras!!.getString("content_type")
            type?.apply {
                // The restarted splash gets an Intent without extras, so it does not loop. Calling
                // finish() inside onCreate skips onResume, so this instance never schedules the ad
                // show.
                if (type=="self"){
                    startActivity(Intent(this@SplashActivity, SplashActivity::class.java))
                    finish()
                }else{
                    val marketurl = intent.extras!!.getString("appid")
                    // If "appid" is absent there is nothing to open, so the splash goes on as usual.
                    if (marketurl != null) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(marketurl))
                        // NEW_TASK starts the ACTION_VIEW target in its own task, outside the
                        // splash's task.
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(i)
                        finish()
                    }
                }
            }

        }

    }

    private fun remoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = remoteConfigSettings {
            // A three-second minimum interval means nearly every launch fetches from the server
            // instead of serving cached values.
            minimumFetchIntervalInSeconds = 3
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults supply the switch values when no fetched value has been activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The activity-scoped listener is removed when the activity stops, so if the splash moves
        // on before the fetch completes, this block does not run.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    Log.d("TAG", "Config params updated: $updated")

                } else {
                    Log.d("TAG", "Config params failed")
                }
                // These values are read on both success and failure, so a failed fetch leaves the
                // last activated or default values in force. VipServerActivity reads
                // val_ad_fullscreen_connect and val_ad_fullscreen_internal_back from here.
                Ads.val_ad_open_app=remoteConfig["ad_open_app_1"].asBoolean()
                Ads.val_ad_native_main=remoteConfig["ad_native_main_1"].asBoolean()
                Ads.val_ad_native_privacy=remoteConfig["ad_native_privacy_1"].asBoolean()
                Ads.val_ad_fullscreen_connect=remoteConfig["ad_fullscreen_connect_1"].asBoolean()
                Ads.val_ad_fullscreen_internal_back=remoteConfig["ad_fullscreen_internal_back_1"].asBoolean()
                Log.e("remoteConfig","val_ad_open_app: "+Ads.val_ad_open_app)
                Log.e("remoteConfig","val_ad_native_main: "+Ads.val_ad_native_main)
                Log.e("remoteConfig","val_ad_native_privacy: "+Ads.val_ad_native_privacy)
                Log.e("remoteConfig","val_ad_fullscreen_connect: "+Ads.val_ad_fullscreen_connect)
                Log.e("remoteConfig","val_ad_fullscreen_internal_back: "+Ads.val_ad_fullscreen_internal_back)

                if (Ads.val_ad_native_privacy) {
                    loadPrivacyNative()
                }


            }
    }
    /**
     * Nothing is loaded once privacy is accepted, because startIntent then goes straight to
     * MainActivity. The loaded ad is not kept here; only failures are logged.
     */
    private fun loadPrivacyNative() {
        if (!privacyAccepted) {
            val ads = getAds()
            if (ads != null) {
                val nativeHelper = ads.nativeAds()
                if (nativeHelper != null) {
                    nativeHelper.loadNativeAd(
                        this, getString(R.string.native_privacy),
                        object : NativeListener {
                            override fun nativeAdLoaded(currentNativeAd: NativeAd) {}

                            override fun nativeAdFailed(loadAdError: LoadAdError) {
                                Log.d("TAG", "nativeAdFailed: "+loadAdError.message)
                            }
                        })
                }
            }
        }
    }

    /**
     * The next screen is opened from the ad callbacks in onResume. finish() removes the splash
     * from the back stack, and overridePendingTransition, called after it, applies the slide
     * animation to this switch.
     */
    internal fun startIntent() {
        val cl: Class<*> = if (privacyAccepted) MainActivity::class.java else PrivacyActivity::class.java

        startActivity(Intent(this, cl).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }
    private fun init() {

    }
    override fun adLoaded() {
    }

    override fun adFailed() {
    }

    override fun adAlreadyLoaded() {

    }
    /**
     * This requests the splash unit with this activity as the AdsListener. Each onResume calls it
     * again.
     */
    private fun loadAds() {
        val ads = getAds()
        if (ads != null) {
            val fullScreenAds = ads.fullScreenAds()
            if (fullScreenAds != null) {
                fullScreenAds.loadFullScreenAd(
                    this@SplashActivity,
                    this@SplashActivity.getString(R.string.fullscreen_splash),
                    this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadAds()
        // The four-second delay gives the full-screen ad started in loadAds time to load; every
        // outcome of showing it ends in startIntent, so the splash always advances. onPause drops
        // it, so each resume has just one pending.
        handler.postDelayed({
            val ads = getAds()
            if (ads != null) {
                val fullScreenAds = ads.fullScreenAds()
                if (fullScreenAds != null) {
                    // The ad helper reports each outcome through this listener.
                    fullScreenAds.showAndLoad(this@SplashActivity,
                        object : AdMobAdListener {
                            override fun fullScreenAdNotAvailable() {
                                startIntent()
                            }

                            // Nothing happens on show, so navigation waits for dismissal instead
                            // of leaving while the ad is on screen.
                            override fun fullScreenAdShow() {}
                            override fun fullScreenAdDismissed() {
                                startIntent()
                            }

                            override fun fullScreenAdFailedToShow() {
                                startIntent()
                            }
                        },"", this)
                }
            }
        }, 4000)
    }

    override fun onPause() {
        // Passing null removes every pending post. Leaving within four seconds cancels the show,
        // and the next resume starts a full 4000 ms wait again.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }
}
