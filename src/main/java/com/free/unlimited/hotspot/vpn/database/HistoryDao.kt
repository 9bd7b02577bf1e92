package com.free.unlimited.hotspot.vpn.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Blocking calls: callers run them off the main thread.
 */
@Dao
interface HistoryDao {
    /**
     * Each insert adds a new row, because id is generated and identical servers never collide.
     */
    @Insert
    fun insertHistoryData(server: VPNModelEntity)

    /**
     * Ids only grow, so ordering by id returns rows in insertion order.
     */
    @Query("SELECT * FROM servers ORDER BY id")
    fun getAllRecords(): List<VPNModelEntity>

    @Query("DELETE FROM servers")
    fun deleteAll()
}
