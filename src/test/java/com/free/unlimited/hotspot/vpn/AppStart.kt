/*
 * Walks the app's launch in Robolectric, one activity at a time. Each pass builds the activity
 * named by the last started intent, prints its visible texts and asks nextStarted for the
 * following one. The loop stops when no new activity was started. At the end it reads the servers
 * table off the main thread, because the DAO blocks, and prints each stored row.
 */
package com.free.unlimited.hotspot.vpn

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.free.unlimited.hotspot.vpn.activity.PrivacyActivity
import com.free.unlimited.hotspot.vpn.activity.SplashActivity
import com.free.unlimited.hotspot.vpn.activity.main_activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start under its host (run by the README's start command, not by the test run): starts
 * the API stand-in, launches the manifest's launcher, follows each screen it starts, taps
 * "agree", and prints what each screen shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        println("API stand-in at " + api.ApiStandIn.start())
        var next: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, SplashActivity::class.java)
        while (next != null) {
            // The component of the started intent names the class to build, and setup runs it
            // through create, start and resume.
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className)
                .asSubclass(Activity::class.java), next).setup().get()
            // Printing waits until downloadActive is set, so the main screen is shown after its
            // server list step.
            if (screen is MainActivity) waitUntil("the server list") { MainActivity.downloadActive }
            show(screen)
            // The splash moves on only as looper time passes; 4000 ms lets it start its next
            // screen, the same wait LaunchTest uses.
            if (screen is SplashActivity) idleFor(4000)
            if (screen is PrivacyActivity) screen.findViewById<Button>(R.id.agree).performClick()
            next = nextStarted()
        }
        val rows = offMain { MainApplication.database.historyDao().getAllRecords() }
        println("App table: ${rows.size} servers")
        rows.forEach { println("  ${it.country_name} (vip ${it.vip}) ${it.file_name} <- ${it.url}") }
    }

    private fun show(screen: Activity) {
        println("== " + screen.javaClass.simpleName)
        texts(screen.window.decorView).forEach { println("  " + it) }
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views are skipped together with their whole subtree. Only non-blank text from
        // visible TextViews is printed, buttons included because Button extends TextView, in tree
        // order.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
