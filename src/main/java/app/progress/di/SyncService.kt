package app.progress.di

import app.sync.BackendFacade
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData

/**
 * The check-in sync of the weight flow (WeightProgressManager.syncService): a check-in made from a
 * logged weight goes to the backend like an imported one.
 */
class SyncService(private val backend: BackendFacade) {

    /** Sends [checkIn] to the backend (BackendFacade.insertCheckIns with the one check-in). */
    suspend fun syncCheckIn(checkIn: CheckInData) {
        backend.insertCheckIns(listOf(checkIn))
    }
}
