package com.free.unlimited.hotspot.vpn.dialogs

import android.app.Activity
import android.app.Dialog
import com.android.billingclient.api.BillingClient
import com.free.unlimited.hotspot.vpn.databinding.DialogSubscriptionBinding
import com.free.unlimited.hotspot.vpn.utils.Constant

/**
 * Offers the premium purchase. Every show counts towards the per-session limit in dialogCounter.
 */
class PremiumDialog(private val activity: Activity) : Dialog(activity) {
    private val binding = DialogSubscriptionBinding.inflate(activity.layoutInflater)

    init {
        setContentView(binding.root)
        binding.btnBuyNow.setOnClickListener {
            // If the billing flow does not return OK, the dialog stays open so the user can try
            // again.
            if (BillingClient.launchBillingFlow(activity, Constant.SKU_PURCHASE) == BillingClient.OK) {
                dismiss()
            }
        }
        binding.cancelSubscription.setOnClickListener { dismiss() }
    }

    override fun show() {
        // A finishing screen gets no dialog, and the counter is not raised.
        if (activity.isFinishing) return
        // This only counts shows; the limit itself is checked by the code that shows the dialog
        // automatically.
        dialogCounter++
        super.show()
    }

    companion object {
        /**
         * This value lives for the whole process and is never reset here.
         */
        var dialogCounter = 0

        /** Set once the user has come back from the exit screen; a plain field, see setExitDialog. */
        @JvmField
        var exitDialog = false

        /**
         * Same effect as assigning exitDialog directly.
         */
        fun setExitDialog(value: Boolean) {
            exitDialog = value
        }
    }
}
