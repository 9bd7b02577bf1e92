package com.free.unlimited.hotspot.vpn.model

/**
 * One VPN server as the server-list API sends it; the field names are the JSON keys.
 */
data class Server(
    val country_name: String?,
    val flag: String?,
    val file_name: String?,
    val user_name: String?,
    val password: String?,
    val protocol: String?,
    val vip: String?,
    val url: String?
)
