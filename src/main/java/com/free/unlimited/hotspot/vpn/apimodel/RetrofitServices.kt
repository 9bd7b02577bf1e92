/*
 * Declares the server-list GET endpoint and keeps one lazily built Retrofit client per process.
 * Gson turns the JSON array into a list of Server objects.
 */
package com.free.unlimited.hotspot.vpn.apimodel

import com.free.unlimited.hotspot.vpn.model.Server
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface RetrofitServices {
    /**
     * Resolved against the base URL, which Retrofit rejects unless it ends with a slash.
     */
    @GET("servers")
    fun getAllServers(): Call<ArrayList<Server>>

    companion object {
        private var retrofitServices: RetrofitServices? = null

        /**
         * The API's base URL is the setting "vpn.api.url" (a system property), read when the
         * first instance is built.
         */
        fun getInstance(): RetrofitServices {
            if (retrofitServices == null) {
                retrofitServices = Retrofit.Builder()
                    .baseUrl(System.getProperty("vpn.api.url", "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RetrofitServices::class.java)
            }
            return retrofitServices!!
        }
    }
}
