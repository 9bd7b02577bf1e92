/*
 * Lists the servers from MainActivity.serverList whose vip field is "0" and returns the user's
 * pick to MainActivity as an activity result. Tapping a server first goes through a full-screen ad
 * via showAndLoad. When that ad is dismissed, not available or fails to show, moveToMainScreen
 * checks that the server's config file exists in the app's external files directory. If it does,
 * moveToMainScreen stores the server in MainActivity.server and SharedPreferenceNew and finishes
 * with RESULT_OK. Back navigation finishes with RESULT_CANCELED. Every ad call reaches the ad
 * object through getAds(), which setAds fills in onCreate.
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
import com.free.unlimited.hotspot.vpn.adapter.FreeServerAdapter
import com.free.unlimited.hotspot.vpn.adapter.OnClickFree
import com.free.unlimited.hotspot.vpn.ads.Ads
import com.free.unlimited.hotspot.vpn.model.Server
import com.free.unlimited.hotspot.vpn.utils.SharedPreferenceNew
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdMobAdListener
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdsListener
import java.io.File

class FreeServerActivity : BaseActivity(), OnClickFree, AdsListener {

    private var backButton: ImageView? = null
    private lateinit var freeServerRecyclerView: RecyclerView
    private lateinit var freeServerAdapter: FreeServerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_serverr)

        freeServerRecyclerView = findViewById(R.id.free_server_recylerview)
        backButton = findViewById(R.id.back_icon)
        // Must come before loadAd, since loadAd reaches the ad object through getAds().
        setAds( Ads.appAdsInit(this))
        // The back-navigation interstitial is preloaded only when its remote flag is on, and
        // loadAd also skips it for purchased users.
        if (Ads.val_ad_fullscreen_internal_back) {
            loadAd(resources.getString(R.string.fullscreen_internal_back))
        }
        Log.e("list_size", "onCreate: ${MainActivity.serverList.size}")
        backButton?.setOnClickListener {
            super.onBackPressed()
            finish()
            getAds()?.fullScreenAds()?.showAndLoad(this, object : AdMobAdListener{
                override fun fullScreenAdDismissed() {

                }

                override fun fullScreenAdNotAvailable() {

                }

                override fun fullScreenAdFailedToShow() {

                }

                override fun fullScreenAdShow() {

                }

            }, "", this@FreeServerActivity)
        }

        // The adapter is built with the full server list, then handed the free-only list from
        // loadServer.
        freeServerAdapter = FreeServerAdapter(applicationContext, MainActivity.serverList,this)
        freeServerAdapter.setCountryList(loadServer("FREE"))
        freeServerRecyclerView.setHasFixedSize(true)
        freeServerRecyclerView.layoutManager = LinearLayoutManager(this)
        freeServerRecyclerView.adapter = freeServerAdapter
    }

    private fun loadAd(type: String) {
        if (!isPurchased()) {
            getAds()?.fullScreenAds()?.loadFullScreenAd(this, type, this)
        }
    }

    /**
     * Returns RESULT_CANCELED, so no server is passed back to the caller.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()

        getAds()?.fullScreenAds()?.showAndLoad(this, object : AdMobAdListener{
            override fun fullScreenAdDismissed() {

            }

            override fun fullScreenAdNotAvailable() {

            }

            override fun fullScreenAdFailedToShow() {

            }

            override fun fullScreenAdShow() {

            }

        }, "", this)
    }


    /**
     * Only the "FREE" type is handled, so any other type yields an empty list. For example,
     * servers with vip "0", "1", "0" give a list of two.
     */
    private fun loadServer(type: String): ArrayList<Server> {
        val serverArray = arrayListOf<Server>()

        when (type) {
            "FREE" -> {
                for (server in MainActivity.serverList) {
                    // Any vip value other than exactly "0" excludes the server.
                    if (server.vip.equals("0")) {
                        serverArray.add(server)
                    }
                }
            }
        }

        return serverArray
    }

    override fun onClickFree(model: Server) {

        // An empty ad name is passed when the connect interstitial is turned off.
        val connectAdName: String = if (Ads.val_ad_fullscreen_connect) {
            getString(R.string.fullscreen_connect)
        } else {
            ""
        }

        // moveToMainScreen runs on dismissed, not-available and failed-to-show, but not on show,
        // so navigation happens only once the ad is gone or never appears.
        getAds()?.fullScreenAds()?.showAndLoad(this, object : AdMobAdListener{
            override fun fullScreenAdDismissed() {
                moveToMainScreen(model)
            }

            override fun fullScreenAdNotAvailable() {
                moveToMainScreen(model)
            }

            override fun fullScreenAdFailedToShow() {
                moveToMainScreen(model)
            }

            override fun fullScreenAdShow() {

            }

        }, connectAdName, this)

    }

    /**
     * Succeeds only when the external files directory is available and contains model.file_name.
     * In every other case a toast is shown and the activity stays open.
     */
    private fun moveToMainScreen(model: Server) {
        val extDir: String? = getExternalFilesDir(null)?.path

        if (extDir != null) {
            // For example, a file_name of "de1" resolves to extDir followed by "/de1".
            val serverPath = extDir + "/" + model.file_name
            val serverFile = File(serverPath)
            if (serverFile.exists()) {
                val returnIntent = Intent(this, MainActivity::class.java)
                // The server is stored both statically and in preferences before finishing.
                // returnIntent carries no extras, so the caller learns only the RESULT_OK code.
                MainActivity.server = model

                SharedPreferenceNew(applicationContext).saveServer(model)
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
     * Load results are ignored, and showAndLoad is called whether or not loading has finished.
     */
    override fun adLoaded() {}

    override fun adAlreadyLoaded() {}

    override fun adFailed() {}

}
