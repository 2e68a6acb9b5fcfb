/*
 * Pushes a daily record to remote sync, keyed by its realRegistrationDate, through the sync
 * repository of the given MealSaveSource.
 */
package app.coroutines

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

class RegistrationDateSync(
    private val host: MealSaveSource,
    private val record: DailyRecord
) {
    suspend fun syncRegistrationDate() {
        host.dailyRecordSyncRepository.updateDailyRecordInFirebase(
            record.realRegistrationDate,
            true
        )
    }

}
