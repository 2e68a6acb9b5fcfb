/*
 * Loads daily records for a date range and can pad the result with filler records before wrapping
 * it in a Response. A successful but empty fetch returns an empty list at once, so padding never
 * runs when there is no data. A repository error is passed back with its original failure, and any
 * thrown exception becomes Response.Error.
 */
package app.coroutines

import android.util.Log
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

class GetCalendarRecordsUseCase(
    private val dataSource : DailyRecordRepository2,
    userRepository: UserRepository,
    private val settings: TypedWrapper
) {

    suspend fun getCalendarRecords(startDate: Date, endDate: Date, forceRefresh: Boolean, fillEmpty: Boolean): Response<List<DailyRecord>> {
        return try {
            Log.d("DEBUGCALENDAR","START DATE ${startDate} endDate ${endDate} ")

            val res = dataSource.getDailyRecords(forceRefresh, startDate, endDate)
            when (res) {
                is Response.Success -> {
                    if (res.data.isEmpty()) {
                        Response.Success(emptyList())
                    } else {
                        res.data.forEach {
                            Log.d("DEBUGCALENDAR","before DAILYRECORD ID ${it.dailyRecordID} calories um ${it.mealProgress.totalMealCalories}")
                        }

                        // When fillEmpty is true, fillEmptyDailyRecords receives the fetched list,
                        // false, and whether the stored user is premium. A missing user counts as
                        // non-premium, because null == true evaluates to false.
                        val list =
                            if (fillEmpty.not()) res.data
                            else DailyRecord.fillEmptyDailyRecords(
                                res.data,
                                false,
                                settings.getUser()?.isPremium == true
                            )
                        list.forEach {
                            Log.d("DEBUGCALENDAR","DAILYRECORD ID ${it.dailyRecordID} calories um ${it.mealProgress.totalMealCalories}")
                        }

                        // The list logged just above is exactly the one returned, so the two log
                        // passes show the records before and after padding.
                        Response.Success(list)
                    }
                }
                is Response.Error -> Response.Error(res.failure)
            }
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
