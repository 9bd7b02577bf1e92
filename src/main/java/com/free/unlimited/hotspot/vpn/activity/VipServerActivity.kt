/*
 * Lists the VIP servers from MainActivity.serverList and returns the chosen one to MainActivity.
 * onCreate may preload the internal-back full-screen ad, keeps only the entries whose vip field is
 * "1" and binds them to a VipServerAdapter, which reports taps through onClickVip. A tap shows a
 * full-screen ad. When no ad is available, the ad is dismissed or it fails to show,
 * moveToMainScreen checks that the server's file exists in the app's external files directory
 * before storing the server and finishing with RESULT_OK. Leaving through back finishes the screen
 * first and then asks the ad helper to show an ad.
 */
package com.free.unlimited.hotspot.vpn.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.unlimited.hotspot.vpn.R
import com.free.unlimited.hotspot.vpn.activity.main_activity.MainActivity
import com.free.unlimited.hotspot.vpn.adapter.OnClickVip
import com.free.unlimited.hotspot.vpn.adapter.VipServerAdapter
import com.free.unlimited.hotspot.vpn.ads.Ads
import com.free.unlimited.hotspot.vpn.model.Server
import com.free.unlimited.hotspot.vpn.utils.SharedPreferenceNew
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdMobAdListener
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdsListener
import java.io.File

/**
 * OnClickVip receives the adapter's row taps. AdsListener serves as the load callback in loadAd,
 * and its methods are empty.
 */
class VipServerActivity : BaseActivity(),OnClickVip,AdsListener {

    private lateinit var vipServerRecyclerView: RecyclerView
    private var backButton: ImageView? = null
    private var vipServerAdapter: VipServerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_server_actvity)
        // This must run before any getAds call in this class. Every caller null-checks the result
        // and skips ads when it is null.
        setAds(Ads.appAdsInit(this))
        vipServerRecyclerView = findViewById(R.id.free_server_recylerview)
        backButton = findViewById(R.id.back_icon)
        // The back icon calls super.onBackPressed() directly, so this class's own onBackPressed
        // override is not used here. The ad listener's callbacks are all empty.
        backButton?.setOnClickListener {
            super.onBackPressed()
            finish()
            val ads = getAds()
            if (ads != null) {
                val fullScreenAds = ads.fullScreenAds()
                if (fullScreenAds != null) {
                    fullScreenAds.showAndLoad(
                        this@VipServerActivity,
                        object : AdMobAdListener {
                            override fun fullScreenAdNotAvailable() {
                            }

                            override fun fullScreenAdShow() {}
                            override fun fullScreenAdDismissed() {
                            }

                            override fun fullScreenAdFailedToShow() {
                            }
                        },
                        "",
                        this@VipServerActivity
                    )
                }
            }
        }

        Log.e("list_size", "onCreate: "+ MainActivity.serverList.size)
        // SplashActivity's Remote Config callback sets this switch.
        if (Ads.val_ad_fullscreen_internal_back){
            loadAd(resources.getString(R.string.fullscreen_internal_back))
        }
        // The list is filtered once here, so later changes to MainActivity.serverList are not
        // shown until the screen is recreated.
        vipServerAdapter = VipServerAdapter(loadServer("VIP"), this@VipServerActivity, this)
        vipServerRecyclerView.setHasFixedSize(true)
        vipServerRecyclerView.layoutManager = LinearLayoutManager(this@VipServerActivity)
        vipServerRecyclerView.adapter = vipServerAdapter
    }

    /**
     * Loading is skipped entirely when isPurchased() returns true.
     */
    private fun loadAd(unit_id: String) {
        if (!isPurchased()) {
            val ads = getAds()
            if (ads != null) {
                val fullScreenAds = ads.fullScreenAds()
                if (fullScreenAds != null) {
                    fullScreenAds.loadFullScreenAd(
                        this@VipServerActivity,
                        unit_id, this)
                }
            }
        }
    }

    /**
     * Only the argument "VIP" yields entries, and any other value returns an empty list. The vip
     * field is compared with the string "1", so an entry whose vip is "0" or null is left out, and
     * an empty serverList gives an empty adapter.
     */
    private fun loadServer(servertype: String): ArrayList<Server> {
        val servers = ArrayList<Server>()
        if (servertype == "VIP") {
            for (server in MainActivity.serverList) {
                if (server.vip == "1") {
                    servers.add(server)
                    Log.e("tracking 0", "  added " + server.country_name)
                }
            }
        }
        return servers
    }

    override fun onClickVip(model: Server){
        // With the switch off, an empty string is passed to showAndLoad in place of the connect
        // unit.
        val type: String = if (Ads.val_ad_fullscreen_connect){
            getString(R.string.fullscreen_connect)
        }else{
            ""
        }
        // If the helper or its full-screen part is null, no callback runs, so the tap does not
        // leave this screen.
        val ads = getAds()
        if (ads != null) {
            val fs = ads.fullScreenAds()
            if (fs != null) {
                fs.showAndLoad(this@VipServerActivity, object : AdMobAdListener {
                    override fun fullScreenAdNotAvailable() {
                        moveToMainScreen(model)
                    }

                    override fun fullScreenAdShow() {}
                    override fun fullScreenAdDismissed() {
                        moveToMainScreen(model)
                    }

                    override fun fullScreenAdFailedToShow() {
                        moveToMainScreen(model)
                    }
                },type, this)
            }
        }

    }
    /**
     * The path is built from the external files directory and the server's file_name; for example,
     * file_name "s1" gives "<dir>/s1". The user sees the same toast when storage is unavailable,
     * which makes getExternalFilesDir return null, and when the file is missing.
     */
    private fun moveToMainScreen(server: Server) {
        var path: String? = null
        val dir = getExternalFilesDir(null)
        if (dir != null) {
            path = dir.path
        }
        if (path != null) {
            path = path + "/" + server.file_name
            if (File(path).exists()) {
                val returnIntent = Intent(this@VipServerActivity, MainActivity::class.java)
                 // The chosen server is shared through MainActivity.server and saveServer. The
                 // result Intent carries no extras, so the caller has to read the choice from
                 // those places.
                 MainActivity.server = server
                val mPref = SharedPreferenceNew(applicationContext)
                mPref.saveServer(server)
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                Toast.makeText(this, "Unable to connect try again.", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "Unable to connect try again.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * finish() runs before the ad request, and super.onBackPressed is not called. The listener's
     * callbacks do nothing after the ad.
     */
    override fun onBackPressed() {
        finish()
        val ads = getAds()
        if (ads != null) {
            val fullScreenAds = ads.fullScreenAds()
            if (fullScreenAds != null) {
                fullScreenAds.showAndLoad(this@VipServerActivity,
                    object : AdMobAdListener {
                        override fun fullScreenAdNotAvailable() {
                        }

                        override fun fullScreenAdShow() {}
                        override fun fullScreenAdDismissed() {
                        }

                        override fun fullScreenAdFailedToShow() {
                        }
                    },
                    "", this@VipServerActivity)
            }
        }
    }

    /**
     * These load callbacks do nothing, so neither the back flow nor the tap flow waits on the
     * result of loadAd.
     */
    override fun adLoaded() {
    }

    override fun adFailed() {
    }

    override fun adAlreadyLoaded() {

    }
}
