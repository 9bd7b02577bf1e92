/*
 * Room database with the servers table, reached through one process-wide instance built on the
 * first getInstance call from the application context. The volatile field and the second null
 * check inside the lock make concurrent first calls end up with the same instance.
 */
package com.free.unlimited.hotspot.vpn.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [VPNModelEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "vpn_servers.db"
                ).build().also { instance = it }
            }
    }
}
