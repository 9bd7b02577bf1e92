package com.free.unlimited.hotspot.vpn.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored server row, with the same fields as Server; rows come back in insertion order.
 */
@Entity(tableName = "servers")
data class VPNModelEntity(
    val country_name: String?,
    val flag: String?,
    val file_name: String?,
    val user_name: String?,
    val password: String?,
    val protocol: String?,
    val vip: String?,
    val url: String?
) {
    /**
     * An id of 0 tells Room to assign the next id. Declared outside the constructor, it takes no
     * part in the data class equals or hashCode.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
