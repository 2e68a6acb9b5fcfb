package app.coroutines

import app.sync.DailyRecordRepository2
import app.sync.MealRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.RepetitiveMeals

class RepetitiveMealUpdater(
    private val mealRepository: MealRepository,
    private val repetitiveMealRepository: DailyRecordRepository2
) {

    suspend fun updateRepetitiveMeal(
        repetitiveMeals: RepetitiveMeals,
        position: Int?=null,
        onConfirm: Boolean, // Parameter to control whether this has been confirmed
    ): Response<*> {
        // The value of this try is the daily record lookup for the creation date, not the result
        // of the update. A null position is passed on as null.
        return try {
            // Update the repetitive meal in the repository
            mealRepository.updateRepetitiveMealEntries(repetitiveMeals,position, onConfirm)

            // Fetch the daily record for the meal's creation date after the update
            repetitiveMealRepository.getDailyRecordByDate(repetitiveMeals.creationDate)

        } catch (e: Exception) {
            // Failures from either the update or the lookup end up here.
            Response.Error(e)
        }
    }
}
