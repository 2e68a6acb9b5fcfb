/*
 * Asks the owner's sync repository to update this record's registration date in Firebase, with the
 * Google Fit usage flag set.
 */
package app.coroutines

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

class SyncDailyRecordCoroutine(
    private val owner : PayWallLauncher,
    private val dailyRecord: DailyRecord
) {

    suspend operator fun invoke() {


        owner.dailyRecordSyncRepository.updateDailyRecordInFirebase(dailyRecord.realRegistrationDate, usingInGoogleFit = true)


    }
}
