package com.free.unlimited.hotspot.vpn.model

/**
 * Holds a display name and an image resource id.
 */
class NavigationModel(var productName: String, var productImage: Int)
