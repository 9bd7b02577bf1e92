/*
 * Robolectric tests of MainActivity's main screen. They cover fetching and storing the server
 * list, downloading each server's profile, the connect button's guards, a full connect and
 * disconnect through OpenVPNService, status broadcasts, and remembering the chosen server. setUp
 * resets app state and OpenVPNService's status. tapConnect sets mLastClickTime to -10_000 before
 * every tap, so an earlier tap's time never carries over, then runs the pending work. tableRows
 * reads the servers table off the main thread because the DAO calls block.
 */
package com.free.unlimited.hotspot.vpn

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.free.unlimited.hotspot.vpn.activity.main_activity.MainActivity
import com.free.unlimited.hotspot.vpn.apimodel.MainModelClass
import com.free.unlimited.hotspot.vpn.apimodel.MainRepository
import com.free.unlimited.hotspot.vpn.apimodel.RetrofitServices
import com.free.unlimited.hotspot.vpn.database.VPNModelEntity
import com.free.unlimited.hotspot.vpn.dialogs.ConfirmDisconnectDialog
import com.free.unlimited.hotspot.vpn.dialogs.ConnectingDialog
import com.free.unlimited.hotspot.vpn.utils.SharedPreferenceNew
import de.blinkt.openvpn.core.OpenVPNService
import java.io.File
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() {
        resetApp()
        OpenVPNService.setDefaultStatus()
    }

    private fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun MainActivity.stateText() = findViewById<TextView>(R.id.connection_state).text.toString()

    private fun MainActivity.tapConnect() {
        mLastClickTime = -10_000
        findViewById<Button>(R.id.connect_btn).performClick()
        idleFor(0)
    }

    private fun tableRows() = offMain { MainApplication.database.historyDao().getAllRecords() }

    @Test
    fun serverListIsStoredAndProfilesDownloadedOnce() {
        val main = launch().get()
        waitUntil("the profiles") {
            MainActivity.downloadActive && MainActivity.serverList.isNotEmpty() &&
                MainActivity.serverList.all { File(main.getExternalFilesDir(null), it.file_name!!).exists() }
        }
        // The table keeps the API's order, since getAllRecords sorts by id and id rises with each
        // insert, and serverList lists the same files in that same order.
        assertEquals(listOf("Japan", "Germany", "United States", "Singapore"), tableRows().map { it.country_name })
        assertEquals(tableRows().map { it.file_name }, MainActivity.serverList.map { it.file_name })
        // A downloaded profile is an OpenVPN config, and its "remote " line names the server to
        // reach.
        assertTrue(File(main.getExternalFilesDir(null), "japan1.ovpn").readText().contains("remote "))
    }

    @Test
    fun apiErrorRebuildsTheListFromTheTable() {
        val main = launch().get()
        waitUntil("the list") { MainActivity.downloadActive }
        // One extra row is added to the table, then an API error is faked by setting errorMessage
        // directly. The screen reloads serverList from the table, so the 4 fetched rows plus Chile
        // make 5, with Chile last by id.
        offMain { MainApplication.database.historyDao().insertHistoryData(VPNModelEntity("Chile", "pk", "chile.ovpn", "vpn", "vpn", "udp", "0", null)) }
        ViewModelProvider(main)[MainModelClass::class.java].errorMessage.value = "HTTP 500"
        waitUntil("the table's rows") { MainActivity.serverList.size == 5 }
        assertEquals("Chile", MainActivity.serverList.last().country_name)
    }

    @Test
    fun unreachableApiReportsAnError() {
        // Binding port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there. The request fails to connect and lands in onFailure.
        val port = ServerSocket(0).use { it.localPort }
        val services = Retrofit.Builder().baseUrl("http://localhost:$port/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitServices::class.java)
        val model = MainModelClass(MainRepository(services))
        model.getAllCountry()
        waitUntil("the error") { model.errorMessage.value != null }
        // countryList is only posted on success, so it stays null.
        assertEquals(null, model.countryList.value)
    }

    @Test
    fun connectWaitsForDownloadsAndNetwork() {
        // Only create() is called, so the screen is never started or resumed. With downloadActive
        // false, the first tap only shows the wait-for-downloads toast.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        main.tapConnect()
        assertEquals("Please wait while files are downloading.", ShadowToast.getTextOfLatestToast())
        MainActivity.downloadActive = true
        // A null active network means no connected network, so the second tap stops at the
        // no-internet toast.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        main.tapConnect()
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun connectWithoutProfileFailsBack() {
        MainActivity.downloadActive = true
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // No profile is written for this server, so the attempt fails back to the disconnected
        // text with vpnStart false.
        MainActivity.server = server("Atlantis", "0")
        main.tapConnect()
        assertEquals("Some error occurred restart app and try again.", ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.disconnected), main.stateText())
        assertFalse(main.vpnStart)
    }

    @Test
    fun connectThenDisconnect() {
        MainActivity.downloadActive = true
        val main = launch().get()
        // downloadActive is forced true and the Japan profile is written directly, so connecting
        // does not wait for a real download.
        writeProfile(main, "japan1.ovpn")
        main.tapConnect()
        assertTrue(ShadowDialog.getLatestDialog() is ConnectingDialog)
        // After 2000 ms of looper time the service reports CONNECTED, the state text names Japan,
        // the byte counts are visible and the connecting dialog is closed.
        idleFor(2000)
        assertEquals("CONNECTED", OpenVPNService.getStatus())
        assertEquals(app.getString(R.string.connected_to, "Japan"), main.stateText())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.byteInTv).visibility)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Tapping while connected asks for confirmation instead of connecting again. Yes stops the
        // VPN at once, and the disconnecting dialog is closed within the next 3000 ms.
        main.tapConnect()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDisconnectDialog
        confirm.findViewById<Button>(R.id.btn_yes).performClick()
        idleFor(0)
        assertFalse(main.vpnStart)
        assertEquals(app.getString(R.string.disconnected), main.stateText())
        val disconnecting = ShadowDialog.getLatestDialog()
        assertTrue(disconnecting.isShowing)
        idleFor(3000)
        assertFalse(disconnecting.isShowing)
    }

    @Test
    fun attemptThatNeverConnectsStopsAfter45Seconds() {
        MainActivity.downloadActive = true
        val main = launch().get()
        // This profile names no remote, so the status stays WAIT. At 44 s the attempt is still
        // running; by 45.5 s the 45-second limit has ended it and the screen shows disconnected.
        writeProfile(main, "japan1.ovpn", "client\nproto udp\n")
        main.tapConnect()
        idleFor(44_000)
        assertEquals("WAIT", OpenVPNService.getStatus())
        idleFor(1_500)
        assertFalse(main.vpnStart)
        assertEquals(app.getString(R.string.disconnected), main.stateText())
    }

    @Test
    fun statusBroadcastsSetTheScreen() {
        val main = launch().get()
        MainActivity.server = server("Germany", "0")
        val bytes = main.findViewById<TextView>(R.id.byteInTv)
        // Sends a local "connectionState" broadcast with the state and optional byte counts as
        // string extras, then lets the screen's receiver run.
        fun send(state: String?, vararg extras: Pair<String, String>) {
            val intent = Intent("connectionState").putExtra("state", state)
            extras.forEach { intent.putExtra(it.first, it.second) }
            LocalBroadcastManager.getInstance(main).sendBroadcast(intent)
            idleFor(0)
        }
        send("RECONNECTING")
        assertEquals(app.getString(R.string.reconnecting), main.stateText())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivConnection).visibility)
        // No byte extras came with this state, so both counts are empty around the slash.
        assertEquals(" / ", bytes.text.toString())
        send("AUTH")
        assertEquals(app.getString(R.string.wait), main.stateText())
        send("NONETWORK")
        assertEquals(app.getString(R.string.noNetwork), main.stateText())
        send("CONNECTED", "byteIn" to "10 kB", "byteOut" to "2 kB")
        assertEquals(app.getString(R.string.connected_to, "Germany"), main.stateText())
        // The counts are joined as byteIn/byteOut, so "10 kB" and "2 kB" give "10 kB/2 kB".
        assertEquals("10 kB/2 kB", bytes.text.toString())
        send("UNKNOWN")
        // An unrecognised state leaves the screen as it was.
        assertEquals(app.getString(R.string.connected_to, "Germany"), main.stateText())
        send("AUTH_FAILED")
        // AUTH_FAILED only shows a toast.
        assertEquals("Connection failed", ShadowToast.getTextOfLatestToast())
        send("DISCONNECTED")
        assertEquals(app.getString(R.string.disconnected), main.stateText())
        assertEquals(View.INVISIBLE, bytes.visibility)
        send("WAIT")
        // While waiting, the connect button is INVISIBLE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.connect_btn).visibility)
    }

    @Test
    fun selectedServerIsRememberedAcrossStops() {
        val controller = launch()
        val main = controller.get()
        assertEquals("Japan", main.findViewById<TextView>(R.id.tvServerName).text.toString())
        MainActivity.server = server("Germany", "0", "germany1.ovpn")
        // Stopping saves the current server through SharedPreferenceNew. Clearing the static
        // afterwards shows that the restart reads the server back from there rather than from
        // memory.
        controller.pause().stop()
        assertEquals("germany1.ovpn", SharedPreferenceNew(app).server.file_name)
        MainActivity.server = null
        controller.restart().start().resume()
        assertEquals("Germany", main.findViewById<TextView>(R.id.tvServerName).text.toString())
        assertEquals("Germany", MainActivity.server!!.country_name)
    }
}
