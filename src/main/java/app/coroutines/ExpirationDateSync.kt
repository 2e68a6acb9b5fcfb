/*
 * Pushes the record for the start of the given date's day through dateSource's sync repository,
 * cast to DailyRecordSyncRepository.
 */
package app.coroutines

import app.sync.DailyRecordSyncRepository
import app.util.dates.startOfDay
import java.util.Date

class ExpirationDateSync(

    private val dateSource: CrashReportManager,
    private val date: Date

) {

    suspend operator fun invoke(){
         (dateSource.syncRepository as DailyRecordSyncRepository).updateDailyRecordInFirebase(date.startOfDay(),true)
    }

}
