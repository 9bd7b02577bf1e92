/*
 * Hands the unstarted Retrofit server-list call straight to the caller.
 */
package com.free.unlimited.hotspot.vpn.apimodel

class MainRepository(private val retrofitServices: RetrofitServices) {
    fun getAllServers() = retrofitServices.getAllServers()
}
