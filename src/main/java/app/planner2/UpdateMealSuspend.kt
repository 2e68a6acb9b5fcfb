package app.planner2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Stores a changed meal of a day (ViewAction 21 launches it on the IO dispatcher): the meal takes
 * the place of the day's meal with its id and the day is stored through the plan's view model
 * (updateDailyRecord, on the main thread, where the plan's live data is set). [completion] is the
 * continuation slot of the compiled form, unused.
 */
class UpdateMealSuspend(
    private val viewModel: PlannerViewModel,
    private val meal: Meal,
    private val dailyRecord: DailyRecord,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val meals = dailyRecord.mealProgress.meals
        if (meals.none { it.id == meal.id }) return
        dailyRecord.mealProgress.meals = meals.map { if (it.id == meal.id) meal else it }
        withContext(Dispatchers.Main) {
            viewModel.updateDailyRecord(dailyRecord)
        }
    }
}
