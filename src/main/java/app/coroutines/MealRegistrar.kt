/*
 * Saves a meal against its daily record, then refreshes that day's record remotely from a
 * background IO coroutine keyed by realRegistrationDate. Success(true) is returned once saveMeal
 * returns. The launched update is not awaited, so its exceptions are not caught here.
 */
package app.coroutines

import app.sync.DailyRecordSyncRepository
import app.sync.MealRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MealRegistrar(
    private val mealRepository: MealRepository,
    private val dailyRecordRepository : DailyRecordSyncRepository
) {
    suspend fun registerMeal(meal: Meal, dailyRecord: DailyRecord): Response<Boolean> {
        return try {
            // Guardar la nueva comida
            mealRepository.saveMeal(meal, dailyRecord)

            // The catch only covers saveMeal; a failure inside this launch never turns the result
            // into Error.
            CoroutineScope(Dispatchers.IO).launch {

            // Actualizar el registro diario en Firebase
            dailyRecordRepository.updateDailyRecordInFirebase(dailyRecord.realRegistrationDate, true)

        }
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
