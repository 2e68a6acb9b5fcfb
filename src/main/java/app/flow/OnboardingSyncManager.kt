package app.flow

import android.app.Application
import androidx.work.WorkManager
import planner.DailyRecordSyncUseCase

/**
 * Starts the sync of the signed-in user's days once a sign-in or the onboarding has brought the user
 * onto the device: the daily-record sync worker the plan also queues (DailyRecordSyncUseCase).
 */
class OnboardingSyncManager {
    fun start(application: Application, force: Boolean, origin: SyncOrigin) {
        DailyRecordSyncUseCase(WorkManager.getInstance(application))()
    }

    /** [start], as the Google sign-in's family-plan step calls it (PriveRiaSyncJob). */
    fun sync(application: Application, force: Boolean, mode: SyncMode) = start(application, force, mode)
}
