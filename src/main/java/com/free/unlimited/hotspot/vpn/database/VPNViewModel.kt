package com.free.unlimited.hotspot.vpn.database

import androidx.lifecycle.ViewModel
import com.free.unlimited.hotspot.vpn.MainApplication

class VPNViewModel : ViewModel() {
    /**
     * Runs on the caller's thread and returns once the table is empty, so inserts made right
     * after it are kept.
     */
    fun deleteAllServers() {
        // This call blocks. The builder in AppDatabase does not allow main-thread queries, so Room
        // rejects it on the main thread.
        MainApplication.database.historyDao().deleteAll()
    }
}
