/*
 * Builds the disconnect question from the shared dialog_view layout and puts the disconnect prompt
 * text in it.
 */
package com.free.unlimited.hotspot.vpn.dialogs

import android.app.Activity
import android.app.Dialog
import com.free.unlimited.hotspot.vpn.R
import com.free.unlimited.hotspot.vpn.databinding.DialogViewBinding

/**
 * Asks before disconnecting: yes calls onConfirm, no only closes.
 */
class ConfirmDisconnectDialog(activity: Activity, onConfirm: () -> Unit) : Dialog(activity) {
    init {
        val binding = DialogViewBinding.inflate(activity.layoutInflater)
        setContentView(binding.root)
        binding.txtDia.setText(R.string.disconnect_confirm)
        binding.btnYes.setOnClickListener {
            // Dismissed before onConfirm runs, so the question is already closing while the
            // callback works.
            dismiss()
            onConfirm()
        }
        binding.btnNo.setOnClickListener { dismiss() }
    }
}
