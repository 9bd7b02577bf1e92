/*
 * Exit confirmation screen: Yes closes the whole task, while No and Back both set PremiumDialog's
 * exit flag and close only this screen.
 */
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

        val yesButton = findViewById<TextView>(R.id.yes_btn)
        val noButton = findViewById<TextView>(R.id.no_btn)
        val fl_native_ad_container = findViewById<FrameLayout>(R.id.framlayout)

        yesButton?.setOnClickListener {
            // finishAffinity finishes this activity and every activity below it in the same task.
            finishAffinity()
        }

        noButton?.setOnClickListener {
            PremiumDialog.setExitDialog(true)
            // Goes through onBackPressed below, which sets the same flag again and finishes.
            onBackPressed()
        }


    }

    override fun onBackPressed() {
        super.onBackPressed()
        PremiumDialog.setExitDialog(true)
        finish()
    }
}
