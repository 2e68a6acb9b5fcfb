/*
 * Maps one untyped value to another, with the conversion picked by the integer mode fixed at
 * construction; each branch casts its input unchecked, so an input of the wrong type throws
 * ClassCastException.
 */
package app.sync

import androidx.lifecycle.MutableLiveData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.TeamWithRelations
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// One of several small mapping functions, chosen by mode.
class DraletoItemMapper(val mode: Int) : (Any?) -> Any? {
    /**
     * Modes 0 to 28 each expect a specific input type; modes 13, 15 and 18 are identical, as are
     * 16 and 17, and 14 does the same work as 16 but on a bare RegularItem.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val food = p1 as Food
            "${food.name} ${food.selectedNumberOfServingsRaw} ${food.selectedServing.name}"
        }
        // Modes 1 and 2 test custom servings in opposite senses: 1 is true when a Food has none, 2
        // when a FoodModel has some.
        1 -> (p1 as Food).servingsCustom.isEmpty()
        2 -> (p1 as FoodModel).servingsCustom.isNotEmpty()
        3 -> (p1 as FoodModel).toFood()
        4 -> {
            val food = p1 as Food
            Pair(food.selectedNumberOfServingString, food.objectId)
        }
        5 -> (p1 as QuickItemModel).toQuickItem()
        6 -> {
            val item = p1 as QuickItem
            Pair(item.calories, item.name)
        }
        7 -> (p1 as RecipeModel).toRecipe()
        // Negated, so the result is true only for recipes the planner has not modified.
        8 -> !(p1 as Recipe).isModifiedByPlanner
        9 -> {
            val recipe = p1 as Recipe
            // Calories come from the nutrition label computed on the recipe's food values after
            // scaling by its serving and number of servings, paired with the recipe's object id.
            Pair(
                recipe.fetchNutritionLabelCalculated(recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()).calories,
                recipe.objectId
            )
        }
        10 -> (p1 as PlannerFood).isEaten
        11 -> (p1 as Food).isEaten
        12 -> (p1 as Recipe).isEaten
        13 -> (p1 as RegularItemResults).regularItem.name
        14 -> {
            val item = p1 as RegularItem
            // A Food becomes its log form, a Recipe its own, and any other item yields an empty
            // string.
            if (item is Food) item.foodToLog() else (item as? Recipe)?.recipeToLog() ?: ""
        }
        15 -> (p1 as RegularItemResults).regularItem.name
        16 -> {
            val results = p1 as RegularItemResults
            if (results.regularItem is Food) {
                (results.regularItem as Food).foodToLog()
            } else {
                (results.regularItem as? Recipe)?.recipeToLog() ?: ""
            }
        }
        17 -> {
            val results = p1 as RegularItemResults
            if (results.regularItem is Food) {
                (results.regularItem as Food).foodToLog()
            } else {
                (results.regularItem as? Recipe)?.recipeToLog() ?: ""
            }
        }
        18 -> (p1 as RegularItemResults).regularItem.name
        // The blank checks trim first, so whitespace-only input such as "  " counts as empty and
        // returns true.
        19 -> (p1 as String).trim().isEmpty()
        20 -> (p1 as String).trim().isEmpty()
        21 -> (p1 as String).trim().isEmpty()
        22 -> (p1 as String).trim().isEmpty()
        23 -> (p1 as String).trim()
        24 -> (p1 as String).trim().isEmpty()
        25 -> (p1 as String).trim()
        26 -> (p1 as String).trim().isEmpty()
        27 -> (p1 as String).trim()
        // A null team is accepted and gives a MutableLiveData holding null.
        28 -> MutableLiveData((p1 as TeamWithRelations?)?.toTeam())
        else -> {
            (p1 as ContentDrawScope).b()
            Unit
        }
    }
}
