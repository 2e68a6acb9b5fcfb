/*
 * Reads the daily records between the period's start and end from the daily record repository, and
 * turns an error response into an empty list.
 */
package talrotra

import android.util.Log
import app.sync.DailyRecordRepository2
import checkin.CheckInRequest
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * Fetches all daily records within the period; an error yields an empty list.
 */
class FetchDailyRecordsCoroutine(
    private val repository: AppSettings,
    private val period: CheckInRequest,
    private val user: User
) {
    suspend operator fun invoke(): List<DailyRecord> {
        val result = (repository.dailyRecordRepository as DailyRecordRepository2).fetchDailyRecords(
            true,
            period.startDate!!,
            period.endDate
        )

        val dailyRecords = when (result) {
            is Response.Success -> result.data
            is Response.Error -> emptyList()
        }

        // True when at least one record holds a meal; the value is only logged, and the returned
        // list is not filtered.
        val isMealProgressEmpty = dailyRecords.any { it.mealProgress.meals.isNotEmpty() }
        Log.d("FetchTalroTraDataUseCase", "isMealProgressEmpty: $isMealProgressEmpty")
        dailyRecords.any { it.mealProgress.meals.isNotEmpty() }

        return dailyRecords
    }
}
