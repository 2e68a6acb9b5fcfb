package geass

import android.os.Bundle
import app.recipe.MealPlanFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * The sheet of a Geass recipe (Recipe.isGeassRecipe) that the plan opens ("TAG_GEASS_BOTTOMSHEET")
 * is the first commit's app.recipe.MealPlanFragment (its log tag "RecipeDraletoGeassBottomSheet"):
 * this builds it with the arguments it reads. The recipe goes under "ARGS_RECIPE" (the sheet then
 * shows it as an item of the plan) and the meal it belongs to under "ARGS_RECIPE_ID" (the meal type
 * id the sheet picks among the day's meals). The other flags keep where it was opened from (plan,
 * fridge, profile log) and whether the favourite button shows.
 */
object RecipeGeassSheet {
    const val ARGS_RECIPE = "ARGS_RECIPE"
    const val ARGS_SHOW_FAVORITE_BUTTON = "ARGS_SHOW_FAVORITE_BUTTON"
    const val ARGS_IS_PLANNER_FRAGMENT = "ARGS_IS_PLANNER_FRAGMENT"
    /** The meal (type id of the day's meal) the recipe belongs to, under the key MealPlanFragment reads. */
    const val ARGS_MEAL_ID = "ARGS_RECIPE_ID"
    const val ARGS_IS_FRIDGE_FRAGMENT = "ARGS_IS_FRIDGE_FRAGMENT"
    const val ARGS_IS_PROFILE_LOG_FRAGMENT = "ARGS_IS_PROFILE_LOG_FRAGMENT"

    /**
     * The sheet as the plan opens it from a link: [meal] is the meal the recipe would go to
     * (null: none chosen), [isFromPlanner] whether the planner opened it.
     */
    fun newInstance(
        recipe: Recipe,
        showFavoriteButton: Boolean,
        meal: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal?,
        isFromPlanner: Boolean,
    ): MealPlanFragment = newInstance(recipe, showFavoriteButton, isFromPlanner, meal?.mealTypeModel?.id, false, false)

    /** [recipeObjectId] is the recipe itself (the plan passes its meal item). */
    fun newInstance(
        recipeObjectId: Recipe,
        showFavoriteButton: Boolean,
        isPlannerFragment: Boolean,
        mealID: Int?,
        isFridgeFragment: Boolean,
        isProfileLogFragment: Boolean,
    ): MealPlanFragment = MealPlanFragment().apply {
        arguments = Bundle().apply {
            putSerializable(ARGS_RECIPE, recipeObjectId)
            putBoolean(ARGS_SHOW_FAVORITE_BUTTON, showFavoriteButton)
            putBoolean(ARGS_IS_PLANNER_FRAGMENT, isPlannerFragment)
            mealID?.let { putInt(ARGS_MEAL_ID, it) }
            putBoolean(ARGS_IS_FRIDGE_FRAGMENT, isFridgeFragment)
            putBoolean(ARGS_IS_PROFILE_LOG_FRAGMENT, isProfileLogFragment)
        }
    }
}
