/*
 * Runs the main VPN screen. It loads the server list through a view model, stores it in the local
 * database, downloads each server's config file, and starts or stops an OpenVPN connection to the
 * selected server. Connection state comes from OpenVPNService.getStatus() at creation and from
 * local "connectionState" broadcasts, and both go through setStatus. setStatus updates the button,
 * animation and label on the main thread and keeps vpnStart in step. A connect goes through
 * prepareVpn or onActivityResult, then VpnService.prepare, then startVpn, which arms a 45-second
 * timer that calls stopVpn if no CONNECTED state arrives first. The selected server is kept in the
 * companion object, saved to SharedPreferenceNew in onStop and reloaded in onResume.
 */
package com.free.unlimited.hotspot.vpn.activity.main_activity

import HexonMods.ub30ub3eub27ub47ub15ub43ub37ub4dub23

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.free.unlimited.hotspot.vpn.MainApplication
import com.free.unlimited.hotspot.vpn.R
import com.free.unlimited.hotspot.vpn.activity.BaseActivity
import com.free.unlimited.hotspot.vpn.activity.ExitActivty
import com.free.unlimited.hotspot.vpn.activity.FreeServerActivity
import com.free.unlimited.hotspot.vpn.activity.VipServerActivity
import com.free.unlimited.hotspot.vpn.adapter.NavigationAdapter
import com.free.unlimited.hotspot.vpn.adapter.NavigationAdapter.AdapterCallback
import com.free.unlimited.hotspot.vpn.ads.Ads
import com.free.unlimited.hotspot.vpn.ads.firebaseAnalytics
import com.free.unlimited.hotspot.vpn.apimodel.MainModelClass
import com.free.unlimited.hotspot.vpn.apimodel.MainRepository
import com.free.unlimited.hotspot.vpn.apimodel.RetrofitServices
import com.free.unlimited.hotspot.vpn.apimodel.ViewModelFactory
import com.free.unlimited.hotspot.vpn.database.VPNModelEntity
import com.free.unlimited.hotspot.vpn.database.VPNViewModel
import com.free.unlimited.hotspot.vpn.dialogs.ConfirmDisconnectDialog
import com.free.unlimited.hotspot.vpn.dialogs.ConnectingDialog
import com.free.unlimited.hotspot.vpn.dialogs.PremiumDialog
import com.free.unlimited.hotspot.vpn.model.NavigationModel
import com.free.unlimited.hotspot.vpn.model.Server
import com.free.unlimited.hotspot.vpn.utils.CheckInternetConnection
import com.free.unlimited.hotspot.vpn.utils.Constants
import com.free.unlimited.hotspot.vpn.utils.SharedPreferenceNew
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdMobAdListener
import com.zenvatix.clockwallpaper.nightwatch.alarmclock.ADS.interfaces.AdsListener

import de.blinkt.openvpn.api.OpenVpnApi
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The AdsListener callbacks near the receiver are all empty, so ad load results do not change this
 * screen.
 */
class MainActivity : BaseActivity(), AdsListener {
    var toolbar: Toolbar? = null
    internal var connectBtn: Button? = null
    /**
     * True from the moment a connect starts until DISCONNECTED. The connect button and the
     * animation read it to choose between the confirm-disconnect dialog and prepareVpn, so
     * setStatus, startVpn and stopVpn must keep it current.
     */
    internal var vpnStart = false
    internal var ivConnection: LottieAnimationView? = null
    internal var tvConnectionState: TextView? = null
    internal var tvServerName: TextView? = null
    /**
     * Shows "byteIn/byteOut" from the connection-state broadcasts, and is hidden on AUTH_FAILED
     * and DISCONNECTED.
     */
    internal var bytes: TextView? = null
    /**
     * A 3-second timer that closes the disconnecting dialog. onDestroy cancels it so its callback
     * cannot run after the screen is gone.
     */
    private var disconnectTimer: CountDownTimer? = null
    private var drawer: DrawerLayout? = null
    private var ivNavigation: ImageView? = null
    private lateinit var viewModel: MainModelClass
    var btnFreeServer: ImageView? = null
    var connectionProgressBar: ProgressBar? = null
    var currentServerBtn: ImageView? = null
    private var ivPurchase: LottieAnimationView? = null
    private var purchaseLayout: RelativeLayout? = null
    var navigationRecyclerView: RecyclerView? = null
    private val navigationList: MutableList<NavigationModel> = ArrayList()
    private var navigationAdapter: NavigationAdapter? = null
    private var confirmDisconnectDialog: ConfirmDisconnectDialog? = null
    /**
     * The time of the last accepted tap, from SystemClock.elapsedRealtime(). The click handlers
     * ignore taps that come less than 1000 ms after it.
     */
    var mLastClickTime: Long = 0
    private var connection: CheckInternetConnection? = null
    internal var connectingDialog: ConnectingDialog? = null
    private var disconnectingDialog: ConnectingDialog? = null
    /**
     * After either observer has run, this holds the same list object as serverList and arrayList.
     */
    internal var serverListFree: ArrayList<Server>? = null
    private var premiumDialog: PremiumDialog? = null
    /**
     * CountDownTimer cannot report whether it is running, so this flag mirrors that state.
     * startTimeout sets it, and stopTimeout checks and clears it.
     */
    private var isCounterRunning = false
    /**
     * Rebuilt from the database rows by both observers, then shared as serverList and
     * serverListFree.
     */
    internal var arrayList = ArrayList<Server>()
    /**
     * Created on first access, which happens inside the countryList observer's IO coroutine.
     */
    internal val viewModelDB: VPNViewModel by lazy {
        ViewModelProvider(this)[VPNViewModel::class.java]
    }
    private var path: File? = null
    private var preference: SharedPreferenceNew? = null
    /**
     * Assigned only in showCustomAlert. The rating listener reads it, and any read before the
     * first rating dialog would throw because it is lateinit.
     */
    private lateinit var customDialog: AlertDialog
    private var dirPath: String? = null
    private var currentServerName: String? = null
    private var buyClick = true
    var i: Int = 0
    private val retrofitServices: RetrofitServices = RetrofitServices.getInstance()
    /**
     * Built once in connectionTimeoutInit and reused. Each start() runs it again from the full 45
     * seconds.
     */
    private var connectionTimeout: CountDownTimer? = null

    /**
     * init must run before observers() and viewModel.getAllCountry(), because it creates the
     * lateinit viewModel, and using it earlier throws. initViews must come before isServiceRunning
     * so the status it applies has views to update.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_main)
        premiumDialog = PremiumDialog(this)
        setAds(Ads.appAdsInit(this))
        connectionTimeoutInit()
        init()
        initViews()
        isServiceRunning()
        setOnClickListeners()
        registerLocalReceiver()
        observers()
        viewModel.getAllCountry()
    }

    /**
     * Shows the premium dialog only when nothing is purchased, the counter is below 3 and
     * exitDialog is false. For example, with counter 1 and exitDialog true, the second branch only
     * resets exitDialog, so the next resume can show the dialog. With counter 3 and no purchase,
     * only the completion event is logged.
     */
    private fun setUpPremium() {
        Log.d("PremiumCounter", PremiumDialog.dialogCounter.toString())
        if (!isPurchased() && (PremiumDialog.dialogCounter < 3) && (!PremiumDialog.exitDialog)) {
            firebaseAnalytics(
                "premium_showing",
                "premium->show_user_" + PremiumDialog.dialogCounter
            )
            // A new dialog is built here. The premiumDialog field is the one the purchase button
            // opens.
            val premiumDialog = PremiumDialog(this)
            premiumDialog.show()
        } else if ((PremiumDialog.dialogCounter <= 2)) {
            PremiumDialog.exitDialog = false
        } else {
            firebaseAnalytics("premium_showing", "premium->showing_count_complete")
        }
    }



    /**
     * Creates the view model, the network checker and the three dialogs. When the connecting
     * dialog runs its lambda, the VPN stops and the 45-second timeout is cancelled. When the
     * confirm dialog runs its lambda, the VPN stops.
     */
    private fun init() {
        path = File("${getExternalFilesDir(null)}", "")
        // Replaces the shared companion list, so each new instance of this screen starts with an
        // empty list until an observer fills it.
        serverList = ArrayList()
        serverListFree = ArrayList()
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(MainRepository(retrofitServices))
        )[MainModelClass::class.java]
        connection = CheckInternetConnection()
        connectingDialog = ConnectingDialog(this) {
            Log.e("BaseActivity", "stopVpn: Dismiss")
            stopVpn()
            if (connectionTimeout != null) {
                connectionTimeout!!.cancel()
            }
        }
        disconnectingDialog =
            ConnectingDialog(this, getString(R.string.disconnecting_dialog_text))
        confirmDisconnectDialog = ConfirmDisconnectDialog(this) {
            stopVpn()
        }
    }

    private fun setOnClickListeners() {
        connectBtn?.setOnClickListener {
            // Taps inside 1000 ms of the last accepted one are dropped. For example, taps at 5000
            // ms and 5600 ms elapsed keep only the first, since 600 < 1000.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            Log.d("TAG", "connect_btn 1: ")
            // downloadActive turns true only after the countryList observer has queued a download
            // for every server. Until then a tap just shows a wait message.
            if (downloadActive) {
                if (vpnStart) {
                    Log.d("TAG", "confirmDisconnect1: ")
                    confirmDisconnectDialog?.show()
                } else {
                    Log.d("TAG", "prepareVpn: ")
                    prepareVpn()
                }
            } else {
                showToast("Please wait while files are downloading.")
            }
        }
        // The animation is visible while a connection is being set up. Tapping it only offers to
        // disconnect, and only when vpnStart is set.
        ivConnection?.setOnClickListener(View.OnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@OnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            if (vpnStart) {
                Log.d("TAG", "ivConnection: ")
                confirmDisconnectDialog?.show()
            }
        })
        ivPurchase?.setOnClickListener {

            premiumDialog?.show()

        }
        ivNavigation?.setOnClickListener { toggleDrawer() }

        // Opens a server picker with request code 300. onActivityResult treats any RESULT_OK as a
        // request to connect to the current companion server.
        btnFreeServer?.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            Log.e("list_size_clickfre", "onCreate: " + serverList.size)
            Constants.isServerFree
            startActivityForResult(Intent(this, FreeServerActivity::class.java), 300)
        }

        // Opens the VIP picker with the same request code 300, handled the same way in
        // onActivityResult.
        currentServerBtn?.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            Log.e("list_size_click", "onCreate: " + serverList.size)
            Constants.isServerFast
            startActivityForResult(Intent(this, VipServerActivity::class.java), 300)

        }
    }

    private fun observers() {
        viewModel.countryList.observe(
            this
        ) { countries: ArrayList<Server>? ->
            if (countries == null || countries.isEmpty()) return@observe

            serverList.clear()
            serverListFree?.clear()
            arrayList.clear()

            // Database and download work runs on the IO dispatcher. This scope is not tied to the
            // activity, so isDestroyed is checked once before any work starts.
            CoroutineScope(Dispatchers.IO).launch {
                if (isDestroyed)
                    return@launch

                if (countries.isNotEmpty())
                    // Clears the stored servers through the database view model before the fresh
                    // rows are inserted below.
                    viewModelDB.deleteAllServers()

                try {
                    for (country in countries) {

                        // Each country becomes one VPNModelEntity with the same eight fields in
                        // the same order that Server is rebuilt with below.
                        MainApplication.database.historyDao().insertHistoryData(
                            VPNModelEntity(
                                country.country_name,
                                country.flag,
                                country.file_name,
                                country.user_name,
                                country.password,
                                country.protocol,
                                country.vip,
                                country.url
                            )
                        )
                    }

                    // The in-memory list is rebuilt from the stored rows, not from the response,
                    // so it matches what the database now holds.
                    for (item in MainApplication.database.historyDao().getAllRecords()) {
                        arrayList.add(
                            Server(
                                item.country_name,
                                item.flag,
                                item.file_name,
                                item.user_name,
                                item.password,
                                item.protocol,
                                item.vip,
                                item.url
                            )
                        )
                    }

                    // serverList, serverListFree and arrayList all point to this one list
                    // afterwards, so a clear on any of them clears all three.
                    serverList = arrayList
                    serverListFree = arrayList

                    // downloadActive lives in the companion object and nothing in this file sets
                    // it back to false. Config files are therefore queued at most once per
                    // process, even if the list is reloaded.
                    if (!downloadActive) {
                        val s1 = System.currentTimeMillis()
                        for (server in arrayList) {
                            // Each config is saved under its file_name in the app's external files
                            // directory. startVpn reads it from that same path.
                            downloadFiles(server.url, server.file_name)
                        }

                        // Set once every download has been queued, not when they finish, so the
                        // logged time measures queueing only.
                        downloadActive = true
                        Log.e(
                            "BaseActivity",
                            "download time = " + (System.currentTimeMillis() - s1)
                        )
                    }
                } catch (e: Exception) {
                    // Any failure ends the insert or rebuild loop part way through. Whatever was
                    // added to arrayList before the failure stays.
                    Log.e("BaseActivity", "countryList observer exception: " + e.message)
                }


            }
        }
        // When the request fails, the screen falls back to the rows already stored by an earlier
        // successful load, and no files are downloaded.
        viewModel.errorMessage.observe(this) {

            CoroutineScope(Dispatchers.IO).launch {
                if (isDestroyed)
                    return@launch

                // Clears the lists on the IO thread before refilling them from the database.
                serverList.clear()
                serverListFree?.clear()
                arrayList.clear()
                try {
                    for (item in MainApplication.database.historyDao().getAllRecords()) {
                        arrayList.add(
                            Server(
                                item.country_name,
                                item.flag,
                                item.file_name,
                                item.user_name,
                                item.password,
                                item.protocol,
                                item.vip,
                                item.url
                            )
                        )
                    }

                    serverList = arrayList
                    serverListFree = arrayList
                } catch (e: Exception) {
                    Log.e("BaseActivity", "errorMessage observer exception: " + e.message)
                }
            }

        }
    }

    /**
     * Preloads the connect interstitial before a connect, unless the app is purchased or the
     * connect-ad flag is off. showAdMobInterstitialAdConn shows it once CONNECTED arrives.
     */
    private fun loadAd() {
        if (!isPurchased() && Ads.val_ad_fullscreen_connect) {
            getAds()
                ?.fullScreenAds()?.loadFullScreenAd(
                    this,
                    getString(R.string.fullscreen_connect),
                    this
                )
        }
    }

    /**
     * Every listener callback is empty, so showing, dismissing or failing to show the ad changes
     * nothing on this screen.
     */
    internal fun showAdMobInterstitialAdConn() {
        getAds()
            ?.fullScreenAds()?.showAndLoad(this, object : AdMobAdListener {
                override fun fullScreenAdDismissed() {
                }

                override fun fullScreenAdShow() {
                }

                override fun fullScreenAdNotAvailable() {
                }

                override fun fullScreenAdFailedToShow() {
                }
            }, "", this@MainActivity)
    }

    /**
     * Listens for the "connectionState" action. onDestroy unregisters the same receiver instance.
     */
    private fun registerLocalReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("connectionState")
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * The download runs in the background, and both completion and errors are only logged or
     * ignored. A failed download shows up later only as the "file not found" path in startVpn.
     */
    internal fun downloadFiles(url: String?, fileName: String?) {
        try {
            // If getExternalFilesDir returns null, the !! below throws. The catch only prints the
            // trace, and nothing is downloaded.
            dirPath = getExternalFilesDir(null)?.path

            Log.e("BaseActivity", "downloadFiles: $dirPath")
            // Creates the directory when it is missing. The else branch further down is reached
            // only if that creation failed.
            if (!File(dirPath!!).exists()) File(dirPath!!).mkdirs()
            if (File(dirPath!!).exists()) {
                PRDownloader.download(url, dirPath, fileName)
                    .build()
                    .setOnStartOrResumeListener { }
                    .setOnPauseListener { }
                    .setOnCancelListener { }
                    .setOnProgressListener { }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            Log.d("TAG", "onDownloadComplete: ")
                        }

                        override fun onError(error: com.downloader.Error) {}
                    })
            } else File(dirPath!!).mkdirs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun showToast(msg: String) {
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Reports false when the checker is null. Otherwise it returns whatever netCheck says for this
     * context.
     */
    private val internetStatus: Boolean
        get() = connection != null && connection!!.netCheck(this)

    /**
     * Brings the UI in line with the service's current status at creation. For example, reopening
     * the app during a live connection shows the connected look.
     */
    private fun isServiceRunning() {
        setStatus(OpenVPNService.getStatus())
    }

    override fun adLoaded() {}
    override fun adAlreadyLoaded() {}
    override fun adFailed() {}
    /**
     * The state and the traffic counters are handled in separate try blocks, so an error in one
     * still lets the other update.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                setStatus(intent.getStringExtra("state"))
            } catch (e: Exception) {
                Log.e("logTag", "onReceive: " + e.message)
                e.printStackTrace()
            }
            try {
                var duration = intent.getStringExtra("duration")
                var lastPacketReceive = intent.getStringExtra("lastPacketReceive")
                var byteIn = intent.getStringExtra("byteIn")
                var byteOut = intent.getStringExtra("byteOut")
                // Missing extras get defaults: duration "00:00:00", lastPacketReceive "0", and a
                // single space for each byte count.
                if (duration == null) duration = "00:00:00"

                Log.e("duration", duration)
                if (lastPacketReceive == null) lastPacketReceive = "0"

                if (byteOut == null) byteOut = " "

                if (byteIn == null) byteIn = " "

                updateConnectionStatus(duration, lastPacketReceive, byteIn, byteOut)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Only the byte counts reach the view. With both set to the default " ", neither is empty, so
     * the text shows " / " and stays visible.
     */
    fun updateConnectionStatus(
        duration: String,
        lastPacketReceive: String,
        byteIn: String,
        byteOut: String
    ) {
        if (byteIn.isNotEmpty() || byteOut.isNotEmpty()) {
            bytes?.visibility = View.VISIBLE
            bytes?.text = "$byteIn/$byteOut"
        } else bytes?.visibility = View.INVISIBLE
    }

    /**
     * The work is posted to the main dispatcher, so the receiver, startVpn or the timeout can all
     * call it. The change applies after the current main-thread work finishes. A null or unknown
     * state matches no branch and changes nothing.
     */
    private fun setStatus(connectionState: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            when (connectionState) {
                "RECONNECTING" -> {
                    vpnStart = true
                    ivConnection?.visibility = View.VISIBLE
                    connectBtn?.visibility = View.INVISIBLE
                    tvConnectionState?.text = getString(R.string.reconnecting)
                    Log.d("TAG", "setStatus: RECONNECTING")
                }

                "CONNECTED" -> {
                    vpnStart = true

                    connectBtn?.setBackgroundResource(R.drawable.connnecteed)
                    connectBtn?.text = ""

                    tvServerName?.text = server?.country_name

                    ivConnection?.visibility = View.GONE
                    connectBtn?.visibility = View.VISIBLE
                    tvConnectionState?.text = getString(R.string.connected_to, server?.country_name)
                    stopTimeout()
                    showAdMobInterstitialAdConn()
                    Log.d("TAG", "setStatus: CONNECTED")
                }

                "AUTH_FAILED" -> {
                    showToast("Connection failed")
                    connectingDialog?.dismiss()
                    bytes?.visibility = View.INVISIBLE
                    stopTimeout()
                }

                "DISCONNECTED" -> {
                    ivConnection?.visibility = View.INVISIBLE
                    connectBtn?.visibility = View.VISIBLE
                    connectBtn?.setBackgroundResource(R.drawable.disconnect)
                    vpnStart = false
                    tvConnectionState?.text = getString(R.string.disconnected)
                    bytes?.visibility = View.INVISIBLE
                    connectingDialog?.dismiss()
                    OpenVPNService.setDefaultStatus()
                    Log.d("TAG", "setStatus: DISCONNECTED")
                }

                "NONETWORK" -> {
                    vpnStart = true
                    connectBtn?.text = ""
                    tvConnectionState?.text = getString(R.string.noNetwork)
                    Log.d("TAG", "setStatus: NONETWORK")
                }

                "AUTH" -> {
                    vpnStart = true
                    connectBtn?.text = ""
                    tvConnectionState?.text = getString(R.string.wait)
                    Log.d("TAG", "setStatus: AUTH")
                }

                "WAIT" -> {
                    vpnStart = true
                    ivConnection?.visibility = View.VISIBLE
                    connectBtn?.visibility = View.INVISIBLE
                    Log.d("TAG", "setStatus: WAIT")
                }
            }
        }
    }

    private fun initViews() {

        toolbar = findViewById(R.id.main_toolbar)
        connectBtn = findViewById(R.id.connect_btn)
        ivConnection = findViewById(R.id.ivConnection)
        tvConnectionState = findViewById(R.id.connection_state)
        tvServerName = findViewById(R.id.tvServerName)
        bytes = findViewById(R.id.byteInTv)
        drawer = findViewById(R.id.drawer_layout)
        ivNavigation = findViewById(R.id.ivNavigation)
        btnFreeServer = findViewById(R.id.btn_freeserver)
        connectionProgressBar = findViewById(R.id.connection_progress)
        currentServerBtn = findViewById(R.id.optimal_server_btn)
        ivPurchase = findViewById(R.id.ivPurches)
        purchaseLayout = findViewById(R.id.purches_lay)
        // nativeAdPlaceHolder is not declared in this class. loadNativeAds passes it as the target
        // for the native ad.
        nativeAdPlaceHolder = findViewById(R.id.fl_adplaceholder)
        navigationRecyclerView = findViewById(R.id.navigation_recycleview)
        setSupportActionBar(toolbar)
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer?.addDrawerListener(toggle)
        navigationRecyclerView?.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        // The when branches match the exact titles created in populateNavigationList, so renaming
        // a title there needs the same change here.
        val adapterCallback: AdapterCallback = object : AdapterCallback {
            override fun onMethodCallback(itemName: String) {
                Log.e("productvalue", itemName)
                drawer?.closeDrawers()
                when (itemName) {
                    "Rate Us" -> {
                        showCustomAlert()
                    }

                    "Share" -> {
                        try {
                            val share = Intent(Intent.ACTION_SEND)
                            share.type = "text/plain"
                            share.putExtra(
                                Intent.EXTRA_SUBJECT,
                                resources.getString(R.string.app_name)
                            )
                            val shareMessage = "\nLet me recommend you this application\n\n"
                            val url =
                                "https://play.google.com/store/apps/details?id=com.free.unlimited.hotspot.vpn\n                    \n                    \n                    "
                            share.putExtra(
                                Intent.EXTRA_TEXT,
                                ("\n                    $shareMessage$url").trimIndent()
                            )
                            startActivity(Intent.createChooser(share, "choose one"))
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }

                    "More Apps (Ad)" -> {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }

                    "Privacy Policy" -> {
                        try {
                            startActivity(
                                Intent(Intent.ACTION_VIEW).setData(
                                    Uri.parse(
                                        "https://vpn-privacy.example/privacy-policy.html"
                                    )
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        navigationAdapter =
            NavigationAdapter(navigationList, applicationContext, adapterCallback)
        val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        navigationRecyclerView?.layoutManager = llm
        navigationRecyclerView?.adapter = navigationAdapter
        populateNavigationList()
    }

    private fun toggleDrawer() {
        if (drawer?.isDrawerOpen(GravityCompat.START) == true) drawer?.closeDrawer(
            GravityCompat.START
        ) else drawer?.openDrawer(GravityCompat.START)
    }


    /**
     * Appends the four entries without clearing the list first, so a second call would show each
     * entry twice. It is called once, from initViews.
     */
    private fun populateNavigationList() {
        val rateUs = NavigationModel("Rate Us", R.drawable.ic_star)
        val share = NavigationModel("Share", R.drawable.ic_shareapp)
        val moreApps = NavigationModel("More Apps (Ad)", R.drawable.ic_moreapp)
        val privacyPolicy = NavigationModel("Privacy Policy", R.drawable.ic_moreapp)
        navigationList.add(rateUs)
        navigationList.add(share)
        navigationList.add(moreApps)
        navigationList.add(privacyPolicy)
        navigationAdapter?.notifyDataSetChanged()
    }

    /**
     * Guards the rating listener against itself: setting the rating to 0 inside the listener fires
     * it again. onResume and onRestart set it back to true.
     */
    private var isRate: Boolean = true
    private fun showCustomAlert() {


        // The view is inflated with a null parent, and the window layout below sets its width and
        // height.
        val myDialog = layoutInflater.inflate(
            R.layout.dialograting, null
        )
        myDialog.setBackgroundColor(resources.getColor(R.color.transparent))
        val mBuilder = AlertDialog.Builder(
            this,
            R.style.rateUsDialog
        ).create()
        customDialog = mBuilder
        customDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        customDialog.window?.setGravity(Gravity.CENTER)
        mBuilder.setView(myDialog)
        val mRatingBar = myDialog.findViewById<RatingBar>(R.id.dialog_rating_rating_bar)
        mBuilder.show()
        mRatingBar?.onRatingBarChangeListener = OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (isRate) {
                // For example, a 3-star tap clears the flag, resets the bar (the nested call is
                // ignored), shows thanks and sets the flag again. A 4-star tap leaves the flag
                // false until the next resume and opens the store by package name through the
                // market scheme.
                if (rating <= 3.0) {
                    isRate=false
                    mRatingBar.rating = 0f
                    customDialog.dismiss()
                    Toast.makeText(
                        applicationContext,
                        "Thanks for Your Time.",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    isRate = true

                } else {
                    isRate = false
                    customDialog.dismiss()
                    mRatingBar.rating = 0f
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("market://details?id=" + packageName)
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    /**
     * With the drawer open, back only closes it. Otherwise the exit screen opens, and super is
     * never called, so this activity is not finished here.
     */
    override fun onBackPressed() {
        if (drawer?.isDrawerOpen(GravityCompat.START) ?: false) drawer?.closeDrawer(
            GravityCompat.START
        )
        else startActivity(Intent(this, ExitActivty::class.java))
    }

    /**
     * A VIP server ("1") loads its flag into the VIP button. A flag of "pk" loads a bundled image
     * into the free button. Any other server loads its flag URI into the free button.
     */
    private fun updateUI() {
        if ("1" == server?.vip) {
            Glide.with(this).load(Uri.parse(server?.flag)).into(currentServerBtn!!)
        } else if ("pk" == server?.flag) {
            Glide.with(this).load(R.drawable.ic_japan).into(btnFreeServer!!)
        } else
            Glide.with(this).load(Uri.parse(server?.flag)).into(btnFreeServer!!)

        tvServerName?.text = server?.country_name
    }

    /**
     * Saves the selected server so onResume can restore it. Nothing is saved when no server is
     * selected.
     */
    override fun onStop() {
        val currentServer = server
        if (currentServer != null) {
            val sharedPreferenceNew = SharedPreferenceNew(this)
            sharedPreferenceNew.saveServer(currentServer)
        }
        super.onStop()
    }

    override fun onResume() {
        ub30ub3eub27ub47ub15ub43ub37ub4dub23.Mod(this)

        super.onResume()

        setUpPremium()
        loadNativeAds()


        // On return from a picker, onActivityResult has already run before this point, so this
        // reload comes after any connect it started.
        preference = SharedPreferenceNew(this@MainActivity)
        server = preference!!.server
        updateUI()
        isRate = true
        // The purchase layout is hidden when a purchase exists, and nothing in this file shows it
        // again.
        if (isPurchased()) {
            purchaseLayout?.visibility = View.INVISIBLE
        }
        buyClick = true
        Log.e("list_size_resume", "onCreate: " + serverList.size)
    }

    /**
     * Loads the main native ad into the placeholder only when its flag is on.
     */
    private fun loadNativeAds() {
        if (Ads.val_ad_native_main) {
            val mainNativeId = resources.getString(R.string.native_main)
            loadNativeAdFB(
                this,
                mainNativeId,
                nativeAdPlaceHolder,
                R.layout.unified_mainads
            )
        }

    }

    override fun onRestart() {
        super.onRestart()
        isRate = true
    }

    /**
     * Every request code is handled the same way. A RESULT_OK from a picker (300) or from the VPN
     * consent screen (1) leads to another prepare. Once consent is granted, prepare returns null
     * and startVpn runs. A declined consent is not RESULT_OK, so nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("BaseActivity", "onActivityResult: $requestCode $resultCode $data")
        if (resultCode == RESULT_OK) {
            updateUI()

            if (internetStatus) {
                try {
                    val intent = VpnService.prepare(
                        this@MainActivity
                    )
                    if (intent != null) startActivityForResult(
                        intent,
                        1
                    ) else {
                        // Shows the in-progress look straight away, before the service reports its
                        // first state; posted before startVpn's own failure status, not after it.
                        setStatus("RECONNECTING")
                        startVpn()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else showToast("you have no internet connection !!")
        }
    }

    /**
     * Connects when vpnStart is false and the network check passes, asking for VPN consent first
     * if the platform requires it. When vpnStart is true, it disconnects instead.
     */
    private fun prepareVpn() {
        if (!vpnStart) {
            if (internetStatus) {
                loadAd()
                try {
                    val intent = VpnService.prepare(this)
                    if (intent != null) {
                        startActivityForResult(
                            intent,
                            1
                        )
                    } else {
                        Log.d("TAG", "startVpn: ")
                        setStatus("RECONNECTING")
                        startVpn()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showToast("you have no internet connection !!")
            }
        } else {
            // The toast appears only when stopVpn returns true, which is whenever
            // OpenVPNThread.stopP() did not throw.
            if (stopVpn()) showToast("Disconnect Successfully")
        }
    }

    /**
     * The timeout is armed first, and every failure path below calls stopTimeout and posts
     * DISCONNECTED. A null file_name makes the !! throw into the catch. A null user_name or
     * password becomes the text "null" through toString().
     */
    private fun startVpn() {
        try {
            startTimeout()
            Log.d("TAG", "starting: ")
            val fileName = server?.file_name!!
            val country = server?.country_name.toString()
            val userName = server?.user_name.toString()
            val password = server?.password.toString()
            val vpnFile =
                "${getExternalFilesDir(null)}" + File.separator + fileName
            val file = File(vpnFile)
            if (file.exists()) {
                val `in`: InputStream = FileInputStream(file)
                val reader = BufferedReader(InputStreamReader(`in`))
                var line: String?
                val sb = StringBuilder()
                // Reads the whole config, adding "\n" after each line, so OpenVpnApi receives the
                // file as one string.
                while ((reader.readLine().also { line = it }) != null) {
                    sb.append(line).append("\n")
                }
                reader.readLine()
                reader.close()

                connectingDialog?.show()
                OpenVpnApi.startVpn(
                    this,
                    sb.toString(),
                    country,
                    userName,
                    password
                )
                ivConnection?.visibility = View.VISIBLE
                connectBtn?.visibility = View.INVISIBLE
                currentServerName = country
                tvConnectionState?.text = getString(R.string.conecting_string)
                vpnStart = true
            } else {
                Log.e("vpn start", "startVpn:file not found.")
                showToast("Some error occurred restart app and try again.")
                stopTimeout()
                setStatus("DISCONNECTED")
                vpnStart = false
            }
        } catch (e: Exception) {
            Log.e("vpn start", "startVpn: exception " + e.message)
            e.printStackTrace()
            stopTimeout()
            setStatus("DISCONNECTED")
        }
    }

    /**
     * Stops the VPN thread, shows the disconnecting dialog for 3 seconds and posts DISCONNECTED.
     * It returns false only if one of these steps throws.
     */
    private fun stopVpn(): Boolean {
        Log.e("BaseActivity", "stopVpn: called")
        try {
            OpenVPNThread.stopP()
            showDisconnectingDialog()
            setStatus("DISCONNECTED")
            vpnStart = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // Stops the connection attempt if it has not completed within 45 seconds
    private fun connectionTimeoutInit() {
        // Ticks every 1000 ms with no per-tick work. Only onFinish acts, after 45000 ms.
        connectionTimeout = object : CountDownTimer(45000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {

                stopVpn()
            }
        }
    }

    /**
     * If the timer is already running, it is cancelled and restarted from the full 45 seconds. For
     * example, a new attempt 30 seconds into an earlier one gets another 45 seconds, not 15.
     */
    private fun startTimeout() {
        if (connectionTimeout != null) {

            if (!isCounterRunning) {
                isCounterRunning = true
                connectionTimeout!!.start()
            } else {
                try {
                    connectionTimeout!!.cancel()
                } catch (e: Exception) {
                }
                isCounterRunning = true
                connectionTimeout!!.start()
            }
        }
    }

    /**
     * Acts only while the flag says the timer is running, so the connecting dialog is closed here
     * only in that case.
     */
    internal fun stopTimeout() {
        if (connectionTimeout != null && isCounterRunning) {
            isCounterRunning = false
            connectionTimeout!!.cancel()
            connectingDialog?.dismiss()
        }
    }

    /**
     * Unregisters the receiver added in onCreate and cancels both timers, so none of their
     * callbacks touch this activity after it is destroyed.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)

        if (connectingDialog != null) connectingDialog!!.dismiss()

        if (confirmDisconnectDialog != null) confirmDisconnectDialog!!.dismiss()

        if (connectionTimeout != null) connectionTimeout!!.cancel()

        if (disconnectTimer != null) disconnectTimer!!.cancel()
        super.onDestroy()
    }

    /**
     * Each call builds and starts a new 3-second timer and stores it in disconnectTimer, which
     * onDestroy cancels.
     */
    private fun showDisconnectingDialog() {
        disconnectingDialog?.show()
        disconnectTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                disconnectingDialog?.dismiss()
            }
        }.start()
    }

    /**
     * These values are shared by every instance of this screen for the life of the process. server
     * is read by updateUI, startVpn and the CONNECTED state, and downloadActive gates the connect
     * button.
     */
    companion object {
        var server: Server? = null
        var serverList = ArrayList<Server>()
        var downloadActive = false
    }
}
