package app.builder

import app.diary.MealPlanBuilderViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The meal plan builder's undo of a removed item, run in its view model's scope: [meal] (the item
 * already put back into it) is stored with [mealItem] and the builder shows the updated day. A
 * failure is only printed, as the builder's other item updates do.
 */
class RestoreMealItemTask(
    private val viewModel: MealPlanBuilderViewModel,
    private val mealItem: MealItem,
    private val meal: Meal,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val updated = withContext(Dispatchers.IO) { viewModel.syncManager.updateMealItem(mealItem, meal) }
            viewModel.onMealItemUpdated(mealItem, updated)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
