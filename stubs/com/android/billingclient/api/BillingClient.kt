/*
 * Stand-in for the Google Play billing library. No store can be reached here, so every purchase
 * flow answers BILLING_UNAVAILABLE and nothing is bought through it. Only a test's own call to
 * setPurchasedForTest can record an owned product.
 */
package com.android.billingclient.api

import android.app.Activity
import android.util.Log

object BillingClient {
    const val OK = 0
    const val BILLING_UNAVAILABLE = 3

    private val owned = HashSet<String>()

    fun launchBillingFlow(activity: Activity, sku: String): Int {
        Log.i("BillingClient", "launchBillingFlow $sku: no store, BILLING_UNAVAILABLE")
        // Never shows a purchase screen, unlike the Play library.
        return BILLING_UNAVAILABLE
    }

    fun isPurchased(sku: String): Boolean = sku in owned

    /** For tests only: the store's record of what the user owns. */
    fun setPurchasedForTest(sku: String, purchased: Boolean) {
        if (purchased) owned.add(sku) else owned.remove(sku)
    }
}
