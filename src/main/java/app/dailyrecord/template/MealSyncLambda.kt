package app.dailyrecord.template

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the sync repository to re-upload the daily record of each meal's registration date,
 * first for [meals], then for [extraMeals].
 */
class MealSyncLambda(
    val meals: ArrayList<Meal>,
    val extraMeals: ArrayList<Meal>,
    val host: MealSyncOwner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each meal's upload is awaited before the next one starts. Meals that share a date upload
        // that record again, and the Boolean result is ignored.
        for (meal in meals) {
            host.syncRepository
                .reuploadDailyRecordToFirebaseBoolean(
                    date = meal.realRegistrationDate,
                    isForPlan = true
                )

        }

        // Runs only after every meal in meals has been handled.
        for (meal in extraMeals) {
            host.syncRepository.reuploadDailyRecordToFirebaseBoolean(
                date = meal.realRegistrationDate,
                isForPlan = true
            )

        }
    }
}
