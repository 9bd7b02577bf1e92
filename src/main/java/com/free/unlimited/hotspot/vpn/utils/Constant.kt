/*
 * Holds two fixed string identifiers shared across the app.
 */
package com.free.unlimited.hotspot.vpn.utils

object Constant{
    val SKU_PURCHASE = "vpn_1"
    const val PRIVACY_VALUE_PREF = "privacy_value"
}
