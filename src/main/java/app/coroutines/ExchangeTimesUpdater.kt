/*
 * Stores a new meal-item exchange count on today's daily record and reports the outcome as a
 * Response.
 */
package app.coroutines

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

class ExchangeTimesUpdater(
    private val repository: DailyRecordRepository2
) {

    suspend fun applyExchangeTimes(exchangeTimes: Int): Response<Boolean> {
        return try {
            val dailyRecord = when (val response = repository.getDailyRecordByDate(Date())) {
                is Response.Success -> response.data
                is Response.Error -> null
            }

            // If today's record can't be loaded, nothing is saved, yet Success(true) is still
            // returned. Only a thrown exception becomes an Error.
            dailyRecord?.let {
                it.timesExchangeMealItem = exchangeTimes
                repository.saveDailyRecord(it)
            }
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
