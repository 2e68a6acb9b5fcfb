package app.recipe

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flows the recipe sheet follows while it is shown, one [kind] each:
 * 1 the recipe list's events (session id and action, handled as PlanComposeContent does),
 * 2 the loading flag, 3 a recipe to show instead, 4 the meal to add to, 5 the recipe picked among
 * the meal suggestions, 6 the plan's changes (the sheet closes once its recipe was added or removed
 * elsewhere), 7 the state the sheet is to take.
 */
class RecipeEventCollector(
    private val fragment: RecipeDescriptionBottomSheet,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> if (value is Pair<*, *>) PlanComposeContent(fragment, 1).emit(value)
            2 -> fragment.showLoading(value == true)
            3, 5 -> (value as? Recipe)?.let { fragment.showRecipe(it) }
            4 -> (value as? Meal)?.let { fragment.setSelectedMeal(it) }
            6 -> {
                val response = value as? ResponseMealItemPlanner ?: return
                val item = response.mealItem ?: return
                if (item.uniqueID == fragment.recipeItem.uniqueID && fragment.isAdded) fragment.dismiss()
            }
            else -> {
                val state = value as? Int ?: return
                (fragment.dialog as? BottomSheetDialog)?.behavior?.state = state
            }
        }
    }
}
