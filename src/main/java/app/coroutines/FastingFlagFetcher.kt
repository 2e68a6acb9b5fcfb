/*
 * Runs a Firebase update of the daily record for a date and turns its result into a Boolean.
 */
package app.coroutines

import app.sync.DailyRecordSyncRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import java.util.Date

class FastingFlagFetcher
constructor(private val dailyRecordRepository: DailyRecordSyncRepository) {

    suspend fun fetchFastingFlag(date: Date): Response<Boolean> {
        return try {
            // A null or false result maps to false. Errors and thrown exceptions come back as
            // Response.Error.
            when (val response = dailyRecordRepository.updateDailyRecordInFirebase(date, true)) {
                is Response.Success -> Response.Success(response.data == true)
                is Response.Error -> response
            }
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
