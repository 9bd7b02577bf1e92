/*
 * Shows navigation entries as icon-and-label rows and reports taps to an AdapterCallback by the
 * entry's itemName rather than its position. The receiver therefore tells entries apart by their
 * label text.
 */
package com.free.unlimited.hotspot.vpn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.free.unlimited.hotspot.vpn.R
import com.free.unlimited.hotspot.vpn.model.NavigationModel

class NavigationAdapter(
    private var navigationItems: MutableList<NavigationModel>,
    var context: Context,
    private var adapterCallback: AdapterCallback
) : RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder>() {

    inner class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image)
        var txtview: TextView = view.findViewById(R.id.name)
    }

    /**
     * Receives the itemName of the tapped row, which acts as the key identifying that entry.
     */
    interface AdapterCallback {
        fun onMethodCallback(itemName: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.navigationlayout, parent, false)
        return NavigationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NavigationViewHolder, position: Int) {
        // itemImage is passed to setImageResource, so it must be a drawable resource id.
        holder.imageView.setImageResource(navigationItems[position].itemImage)
        holder.txtview.text = navigationItems[position].itemName

        // The position is captured at bind time and the name is looked up when the tap happens, so
        // changing the passed list without notifying the adapter would report another entry's
        // name.
        holder.itemView.setOnClickListener {
            val itemName: String = navigationItems[position].itemName
            adapterCallback.onMethodCallback(itemName)
        }
    }

    override fun getItemCount(): Int {
        return navigationItems.size
    }

}
