package sync

import android.content.Context
import androidx.work.WorkManager
import planner.DailyRecordSyncUseCase

/**
 * The sync starter handed to PaywallViewModel's constructor (not kept or called there) and to the
 * sign-in's jobs' host: [start] queues the sync of the user's daily records with the server.
 */
class SyncStarter(private val context: Context) {

    /** Queues the daily-record sync worker (DailyRecordSyncUseCase), once the device is online. */
    fun start() {
        DailyRecordSyncUseCase(WorkManager.getInstance(context.applicationContext))()
    }
}
