/*
 * Saves a daily record, pushes its meals and meal progress through the meal repository, and stores
 * its flattened meal items. It then starts a Firebase update for its date and returns the record
 * re-read for that date.
 */
package app.coroutines

import app.coach2.flattenMealItems
import app.coach2.CoachUiHelpers
import app.sync.DailyRecordRepository2
import app.sync.DailyRecordSyncRepository
import app.sync.MealRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyRecordSync
constructor(
    private val dailyRecordRepository: DailyRecordSyncRepository,
    private val repository: DailyRecordRepository2,
    private val mealRemote: MealRepository
) {

    suspend fun syncDailyRecord(record: DailyRecord): DailyRecord? {
        return try {
            // This lookup only checks that a record exists for the date. On error the method
            // returns null before anything is saved.
            when (val response = repository.getDailyRecordByDate(record.realRegistrationDate)) {
                is Response.Success -> {
                    val dailyRecord = response.data
                    repository.saveDailyRecord(record)
                    mealRemote.syncDailyRecordMeals(record)
                    // Meal progress comes from the record being saved.
                    mealRemote.updateMealProgress(record.mealProgress.meals)
                }

                is Response.Error -> return null
            }
            val mealItems = CoachUiHelpers.flattenMealItems(record.mealProgress.meals)
            mealRemote.saveMealItems(mealItems)

            // The Firebase update runs in its own IO scope and is not awaited, so it may still be
            // running when the re-read result returns.
            CoroutineScope(Dispatchers.IO).launch {
                dailyRecordRepository.updateDailyRecordInFirebase(record.realRegistrationDate, true)
            }
            when (val response = repository.getDailyRecordByDate(record.realRegistrationDate)) {
                is Response.Success -> response.data
                is Response.Error -> null
            }
        } catch (e: Exception) {
            // An exception at any step yields null after the stack trace is printed.
            e.printStackTrace()
            null
        }
    }
}
