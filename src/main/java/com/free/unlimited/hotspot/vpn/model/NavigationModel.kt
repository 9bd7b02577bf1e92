/*
 * Holds a mutable display name and Int image value for a navigation item.
 */
package com.free.unlimited.hotspot.vpn.model

class NavigationModel(var itemName: String, var itemImage: Int)
