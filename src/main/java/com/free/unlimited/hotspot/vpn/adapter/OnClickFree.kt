/*
 * Implemented to receive the Server of a tapped row from FreeServerAdapter.
 */
package com.free.unlimited.hotspot.vpn.adapter

import com.free.unlimited.hotspot.vpn.model.Server

interface OnClickFree {
    fun onClickFree(model: Server)
}
