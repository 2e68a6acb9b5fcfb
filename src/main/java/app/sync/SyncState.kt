package app.sync

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the days' real-time sync is running (DailyRecordSyncRepository.syncState). */
class SyncState {
    private val syncing = MutableStateFlow(false)

    val isSyncing: StateFlow<Boolean> get() = syncing

    fun setSyncing(value: Boolean) {
        syncing.value = value
    }
}
