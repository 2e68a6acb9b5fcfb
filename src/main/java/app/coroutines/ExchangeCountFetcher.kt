/*
 * Reads today's daily record and reports how many meal-item exchanges it allows, defaulting when
 * the record can't be read.
 */
package app.coroutines

import app.sync.DailyRecordRepository2
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

class ExchangeCountFetcher(
    private val dailyRecordRepository: DailyRecordRepository2
) {

    suspend fun fetchTimesExchangeMealItem(): Response<Int> {
        return try {
            // Get the daily record for today
            val dailyRecordResponse = dailyRecordRepository.getDailyRecordByDate(Date().startOfDay())
            val dailyRecord: DailyRecord? = when (dailyRecordResponse) {
                is Response.Success -> dailyRecordResponse.data
                is Response.Error -> null
            }
            // Falls back to 3 whenever the value is missing. For example, an Error from the lookup
            // yields Success(3), not Error. Only a thrown exception returns Error.
            Response.Success(dailyRecord?.timesExchangeMealItem?:3)
        } catch (e: Exception) {
            // Return an error response if an exception occurs
            Response.Error(e)
        }
    }
}
