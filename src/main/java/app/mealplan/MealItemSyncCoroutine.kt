/*
 * Resolves a key for a recipe meal item through the plan view model, then passes it with the
 * position and counter holder to fetchShareDayMealsContent on the main dispatcher.
 */
package app.mealplan

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MealPlanAdapter.syncMealItem(
    mealItemAdapter: MealItemAdapter,
    position: Int,
    mealCounterHolder: MealCounterHolder
) {
    val planViewModel = planDate.fragment.planViewModel!!
    // Only Recipe items are accepted; any other item throws ClassCastException.
    val recipe = mealItemAdapter.mealItem as Recipe
    val itemTypeKey = planViewModel.resolveRecipeKey(recipe)

    withContext(Dispatchers.Main) {
        fetchShareDayMealsContent(
            itemTypeKey,
            position,
            mealCounterHolder
        )
    }
}
