/*
 * Robolectric tests of the free and VIP server pickers. setUp seeds MainActivity.serverList with
 * two free servers (vip "0") and one VIP server (vip "1"). Each test lays out the picker's
 * RecyclerView, taps rows, and checks the result code and MainActivity.server. In these tests, a
 * tap shows a toast while the row's profile file is absent and succeeds once writeProfile has
 * created it. The first test also hands the picker's result back to MainActivity and checks that
 * the VPN reaches CONNECTED.
 */
package com.free.unlimited.hotspot.vpn

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.free.unlimited.hotspot.vpn.activity.FreeServerActivity
import com.free.unlimited.hotspot.vpn.activity.VipServerActivity
import com.free.unlimited.hotspot.vpn.activity.main_activity.MainActivity
import com.free.unlimited.hotspot.vpn.utils.SharedPreferenceNew
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ServerPickerTest {
    private val japan = server("Japan", "0")
    private val chile = server("Chile", "0")
    private val usa = server("USA", "1")

    @Before
    fun setUp() {
        resetApp()
        MainActivity.serverList = arrayListOf(japan, usa, chile)
    }

    private fun rows(activity: Activity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.free_server_recylerview)
        // Measuring and laying out within a fixed 1000x2000 frame makes the RecyclerView bind its
        // rows. findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list
    }

    private fun RecyclerView.tap(position: Int) {
        // The !! fails the test if that row was not bound. Idling afterwards runs what the click
        // posted.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleFor(0)
    }

    @Test
    fun freePickNeedsItsProfileThenMainConnectsAtOnce() {
        MainActivity.downloadActive = true // no profile downloads behind the test's back
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity replaces the list with the four entries fetched from the local API. The
        // seeded three-server list is put back before the picker opens.
        waitUntil("the API's list") { MainActivity.serverList.size == 4 }
        main.mLastClickTime = -10_000
        main.findViewById<View>(R.id.btn_freeserver).performClick()
        val pick = nextStarted()!!
        MainActivity.serverList = arrayListOf(japan, usa, chile)
        val picker = Robolectric.buildActivity(FreeServerActivity::class.java, pick).setup().get()
        val list = rows(picker)
        // Of Japan, USA and Chile, only Japan and Chile have vip "0", so there are 2 rows. Row 1
        // is Chile, whose chile.ovpn has not been written yet.
        assertEquals(2, list.adapter!!.itemCount)
        list.tap(1)
        assertEquals("Unable to connect try again.", ShadowToast.getTextOfLatestToast())
        assertFalse(picker.isFinishing)

        writeProfile(picker, "japan.ovpn")
        list.tap(0)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(japan, MainActivity.server)
        // The pick is also persisted: the stored server names japan.ovpn.
        assertEquals("japan.ovpn", SharedPreferenceNew(app).server.file_name)

        // Delivers the picker's result intent as the answer to the request MainActivity started.
        // Two seconds of looper time then let the connection report CONNECTED.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        idleFor(2000)
        assertEquals("CONNECTED", OpenVPNService.getStatus())
    }

    @Test
    fun vipListShowsVipServersOnly() {
        val picker = Robolectric.buildActivity(VipServerActivity::class.java).setup().get()
        val list = rows(picker)
        // Only USA has vip "1", so the VIP list has a single row.
        assertEquals(1, list.adapter!!.itemCount)
        writeProfile(picker, "usa.ovpn")
        list.tap(0)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(usa, MainActivity.server)
    }

    @Test
    fun backGivesNoServer() {
        val picker = Robolectric.buildActivity(FreeServerActivity::class.java).setup().get()
        picker.onBackPressed()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        // resetApp cleared MainActivity.server, so null shows that backing out chose nothing.
        assertEquals(null, MainActivity.server)
    }
}
