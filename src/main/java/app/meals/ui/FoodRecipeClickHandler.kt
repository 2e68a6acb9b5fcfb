/*
 * Handles a tap on a food or recipe card. It logs the tap on the view model, then opens a detail
 * bottom sheet for that item on the fragment's parent fragment manager. The constructor's kind
 * decides which item type is expected.
 */
package app.meals.ui

import androidx.fragment.app.Fragment
import app.coach.CoachViewModel
import app.helpers2.DraletoHelpers
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import kotlin.jvm.internal.Ref.ObjectRef
import model.MealSource
import recipes.RecipeBottomSheets

class FoodRecipeClickHandler(
    private val viewModelRef: ObjectRef<CoachViewModel>,
    private val fragment: Fragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        val viewModel = viewModelRef.element
        val fragment = this.fragment
        // Kind 0 treats the item as Food, and every other kind treats it as Recipe; an item of the
        // wrong type fails the cast with ClassCastException.
        when (kind) {
            0 -> {
                val food = item as Food
                viewModel.logCardTap("foods", food.name)

                  val createFoodFragment = DraletoHelpers.createFoodFragment(
                        food = food,
                        mealSource = MealSource.MEAL_PLAN_BUILDER
                    )
                    createFoodFragment.show(fragment.parentFragmentManager, "TAG_FOOD_DESCRIPTION")


            }
            else -> {
                val recipe = item as Recipe
                viewModel.logCardTap("recipes", recipe.name)

                val recipeBottomsheet = RecipeBottomSheets.newInstance(
                    recipe = recipe,
                    initialCategory = if (recipe.subcollection == "mealPlanning") "mealPlanBuilder" else "draletoCoach"
                )
                recipeBottomsheet.show(fragment.parentFragmentManager, "TAG_RECIPE_BOTTOMSHEET")
            }
        }
    }
}
