package planner

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dalrivo.technologies.Draleto.refactor.core.worker.SyncDailyRecordsWorker

/**
 * Starts a sync of the user's daily records with the server: one SyncDailyRecordsWorker run under
 * the unique name the plan view model follows, once the device is online. A sync already queued
 * or running is kept, not started twice.
 */
class DailyRecordSyncUseCase(private val workManager: WorkManager) {

    operator fun invoke() {
        val request = OneTimeWorkRequestBuilder<SyncDailyRecordsWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
    }

    companion object {
        const val WORK_NAME = "SYNC_DAILY_RECORDS_WORK_NAME"
    }
}
