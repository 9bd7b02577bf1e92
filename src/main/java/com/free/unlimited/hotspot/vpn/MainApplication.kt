/*
 * Initializes Firebase, creates the app-open ad manager and opens the app database when the
 * process starts, exposing the database statically through the companion.
 */
package com.free.unlimited.hotspot.vpn

import androidx.multidex.MultiDexApplication
import com.free.unlimited.hotspot.vpn.ads.AppOpenManager
import com.free.unlimited.hotspot.vpn.database.AppDatabase
import com.google.firebase.FirebaseApp

class MainApplication : MultiDexApplication() {

    private lateinit var appOpenManager: AppOpenManager

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)

        appOpenManager = AppOpenManager(this)

        database = AppDatabase.getInstance(this)

    }

    companion object {
            /**
             * Assigned in onCreate; reading it before the application is created throws.
             */
            lateinit var database : AppDatabase
        private const val CHANNEL_ID = "vpn"
    }
}
