/*
 * Implemented to receive the Server of a tapped row from VipServerAdapter.
 */
package com.free.unlimited.hotspot.vpn.adapter

import com.free.unlimited.hotspot.vpn.model.Server

interface OnClickVip {
    fun onClickVip(model: Server)
}
