package com.free.unlimited.hotspot.vpn.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import com.free.unlimited.hotspot.vpn.R
import com.free.unlimited.hotspot.vpn.dialogs.PremiumDialog

class ExitActivty : BaseActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exit_activity)

        // Views are looked up nullable and clicks attached with safe calls, so a layout without
        // these ids leaves the buttons inert instead of crashing.
        val tv_name_yes_btn = findViewById<TextView>(R.id.yes_btn)
        val tv_name_no_btn = findViewById<TextView>(R.id.no_btn)
        val fl_native_ad_container = findViewById<FrameLayout>(R.id.framlayout)

        tv_name_yes_btn?.setOnClickListener {
            // Closes every activity in this task, not only this screen.
            finishAffinity()
        }

        tv_name_no_btn?.setOnClickListener {
            // The flag is set before going back so whatever resumes already sees it.
            PremiumDialog.setExitDialog(true)
            onBackPressed()
        }


    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reached from the back key and the "no" button alike, so the flag is set either way.
        PremiumDialog.setExitDialog(true)
        finish()
    }
}
