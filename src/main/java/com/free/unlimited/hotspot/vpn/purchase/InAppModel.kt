/*
 * Immutable record of a purchasable item's text fields; equality compares all six.
 */
package com.free.unlimited.hotspot.vpn.purchase

data class InAppModel(
    val sku: String,
    val price: String,
    val freeTrail: String,
    val currencyCode: String,
    val description: String,
    val subscriptionPeriod: String
)
