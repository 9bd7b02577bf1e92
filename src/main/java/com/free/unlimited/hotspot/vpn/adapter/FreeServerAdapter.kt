/*
 * Lists servers in a RecyclerView, binding each row's country name and a flag image loaded with
 * Glide. A tapped row's Server is forwarded to the OnClickFree given at construction. Row colours
 * follow selectedItem, and setCountryList swaps the whole list and rebinds every row.
 */
package com.free.unlimited.hotspot.vpn.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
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

class FreeServerAdapter(
    var context: Context, var serverListsFree: ArrayList<Server>,
    private val onClickFree: OnClickFree
) :
    RecyclerView.Adapter<FreeServerAdapter.FreeServerViewHolder>() {

    /**
     * Index of the highlighted row; -1 matches no position, so while it holds that value every row
     * binds with the unselected colours.
     */
    private var selectedItem = -1

    inner class FreeServerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var countryImage: ImageView = itemView.findViewById(R.id.country_image)
        internal var countryName: TextView = itemView.findViewById(R.id.country_name)
        var radioBtn: RadioButton = itemView.findViewById(R.id.radio_button)
        internal var linearLayout: LinearLayout =
            itemView.findViewById(R.id.free_server_linear_layout)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeServerViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.free_server_layout, parent, false)
        return FreeServerViewHolder(view)
    }

    /**
     * Selection state and colours are set again on every bind because recycled holders keep what
     * the row they last showed was given.
     */
    override fun onBindViewHolder(holder: FreeServerViewHolder, position: Int) {
        Log.e("country_name_vip", "onBindViewHolder: " + serverListsFree[position].country_name)
        holder.countryName.text = serverListsFree[position].country_name
        Glide.with(context).load(serverListsFree[position].flag)
            .into(holder.countryImage)
        holder.radioBtn.isChecked = position == selectedItem
        holder.linearLayout.isSelected = position == selectedItem
        if (selectedItem == position) {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#DF006A"))
            holder.radioBtn.setBackgroundColor(Color.parseColor("#DF006A"))
        } else {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#082e5a"))
            holder.radioBtn.setBackgroundColor(Color.parseColor("#082e5a"))
        }
        // The listener captures the position at bind time, so a list swapped in without a rebind
        // would make it read the wrong entry; setCountryList notifies the adapter to avoid that.
        holder.itemView.setOnClickListener { view ->
            view.apply {
                setBackgroundColor(Color.BLUE)
                Log.e("click", "onBindViewHolder: " + serverListsFree[position].country_name)
                onClickFree.onClickFree(serverListsFree[position])
            }

        }

    }

    /**
     * Stores the passed reference rather than copying the items, so later changes to that list
     * show up on the next bind.
     */
    fun setCountryList(servers: ArrayList<Server>) {
        this.serverListsFree = servers
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return serverListsFree.size
    }
}
