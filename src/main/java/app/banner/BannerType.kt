package app.banner

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import app.recipe.MealPlanFragment
import geass.RecipeGeassSheet

/**
 * The class the minifier merged the meal plan builder's day page's sheet factories into, with the
 * one member that page calls: the Geass recipe sheet.
 */
object BannerType {
    /**
     * The Geass recipe sheet for [recipe] in the meal [mealID]: [fromRecord] (opened from a day of
     * the plan) is the sheet's planner flag and [addMeal] its favourite/add button (a reading of
     * the names: the plan passes true for both, as it does for the plan's own Geass sheet).
     */
    fun newGeassBottomSheet(recipe: Recipe, fromRecord: Boolean, addMeal: Boolean, mealID: Int?): MealPlanFragment =
        RecipeGeassSheet.newInstance(
            recipeObjectId = recipe,
            showFavoriteButton = addMeal,
            isPlannerFragment = fromRecord,
            mealID = mealID,
            isFridgeFragment = false,
            isProfileLogFragment = false,
        )
}
