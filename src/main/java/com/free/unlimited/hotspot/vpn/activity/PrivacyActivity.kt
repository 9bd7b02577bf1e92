/*
 * Privacy consent screen. The policy link opens in an external viewer. Tapping Agree saves a
 * consent flag in the "mypref" preferences, starts MainActivity and closes this screen. A native
 * ad is loaded into the frame container only when the user has not purchased and the privacy
 * native flag is on.
 */
package com.free.unlimited.hotspot.vpn.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.free.unlimited.hotspot.vpn.R
import com.free.unlimited.hotspot.vpn.activity.main_activity.MainActivity
import com.free.unlimited.hotspot.vpn.ads.Ads
import com.free.unlimited.hotspot.vpn.utils.Constant

class PrivacyActivity : BaseActivity(), View.OnClickListener {
    private var btnAgree: Button? = null
    private var checkBox: CheckBox? = null
    private var tvPrivacyPolicy: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_)
        btnAgree = findViewById(R.id.agree)
        checkBox = findViewById(R.id.cbAgree)
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy)
        // Must be set before loadNativeAdMob, which receives it as the ad's container.
        nativeAdPlaceHolder = findViewById<FrameLayout>(R.id.frameContainer)
        tvPrivacyPolicy!!.setOnClickListener(View.OnClickListener {

            // startActivity throws ActivityNotFoundException when no app can handle ACTION_VIEW.
            // The catch only logs it, so the tap does nothing.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://apps-legal.example/policy.html"))
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        btnAgree!!.setOnClickListener(this)
        checkBox!!.setOnCheckedChangeListener { _, isChecked ->

        }

        setAds(Ads.appAdsInit(this))

        if (!isPurchased() && Ads.val_ad_native_privacy) {

            val nativeId = resources.getString(R.string.native_privacy)
            loadNativeAdMob(
                this,
                nativeId,
                nativeAdPlaceHolder,
                R.layout.unified_privacy
            )



        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.agree -> {
                if (checkBox!!.isChecked) {

                }
                // MODE_PRIVATE keeps the file private to this app, and apply writes the change to
                // disk asynchronously.
                val editor = getSharedPreferences("mypref", MODE_PRIVATE).edit()
                editor.putBoolean(Constant.PRIVACY_VALUE_PREF, true)
                editor.apply()
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // does not return here.
                finish()
            }
        }
    }

}
