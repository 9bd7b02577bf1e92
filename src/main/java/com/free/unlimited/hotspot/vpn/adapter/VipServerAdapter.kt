/*
 * Shows servers in a RecyclerView with the same row layout and colour scheme as FreeServerAdapter,
 * binding the country name and a Glide-loaded flag. A tapped row's Server is handed to OnClickVip.
 * Unlike that adapter, its list is private and set at construction, with no method to replace it.
 */
package com.free.unlimited.hotspot.vpn.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.free.unlimited.hotspot.vpn.R
import com.free.unlimited.hotspot.vpn.model.Server

import java.util.ArrayList

class VipServerAdapter(
    private var serverData: ArrayList<Server>,
    val context: Context,
    private val onClickVip: OnClickVip
) :
    RecyclerView.Adapter<VipServerAdapter.VipServerViewHolder>() {

    /**
     * -1 matches no index, leaving every row in the unselected #082e5a colours while it holds that
     * value.
     */
    private var selectedItem = -1

    inner class VipServerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var countryImage: ImageView = itemView.findViewById(R.id.country_image)
        var countryName: TextView = itemView.findViewById(R.id.country_name)
        var radioBtn: RadioButton = itemView.findViewById(R.id.radio_button)
        var linearLayout: LinearLayout =
            itemView.findViewById(R.id.free_server_linear_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipServerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.free_server_layout, parent, false)
        return VipServerViewHolder(view)
    }

    override fun onBindViewHolder(holder: VipServerViewHolder, position: Int) {
        holder.countryName.text = serverData[position].country_name
        Glide.with(context).load(serverData[position].flag).into(holder.countryImage)
        // Checked state, selected flag and colours are set in both branches, so a recycled holder
        // does not keep the highlight of its previous row.
        holder.radioBtn.isChecked = position == selectedItem
        holder.linearLayout.isSelected = position == selectedItem
        if (selectedItem == position) {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#DF006A"))
            holder.radioBtn.setBackgroundColor(Color.parseColor("#DF006A"))
        } else {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#082e5a"))
            holder.radioBtn.setBackgroundColor(Color.parseColor("#082e5a"))
        }
        // Tapping paints the tapped view blue at once without touching selectedItem, and passes
        // the Server at the position captured when the row was bound.
        holder.itemView.setOnClickListener { view ->
            view.apply {
                setBackgroundColor(Color.BLUE)
                onClickVip.onClickVip(serverData[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return serverData.size
    }


}
