package geass

import app.recipe.MealPlanFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** Builds the sheet of a recipe made by the assistant (MealPlanFragment, through RecipeGeassSheet) as the plan and templates open it. */
object GeassRecipeSheetFactory {

    /**
     * The sheet for [item], logged in the meal of type [meal]. The favourite button shows except in a
     * template ([isFromTemplate]); [isFromPlanFragment] is the planner flag. Opened from a recipe's or
     * template's list ([isFromTheRecipeToGeaaBottomSheet]), from the recipe database
     * ([isFromRecipeDatabaseFragment]) or inside its own activity ([withFragmentActivity]): those go
     * along as "IS_FROM_RECIPE_SHEET", "IS_FROM_RECIPE_DATABASE" and "WITH_FRAGMENT_ACTIVITY".
     */
    @JvmStatic
    fun newInstance(
        item: Recipe,
        isFromPlanFragment: Boolean,
        isFromTheRecipeToGeaaBottomSheet: Boolean,
        meal: Int?,
        isFromRecipeDatabaseFragment: Boolean,
        withFragmentActivity: Boolean,
        isFromTemplate: Boolean,
    ): MealPlanFragment = RecipeGeassSheet.newInstance(
        recipeObjectId = item,
        showFavoriteButton = !isFromTemplate,
        isPlannerFragment = isFromPlanFragment,
        mealID = meal,
        isFridgeFragment = false,
        isProfileLogFragment = false,
    ).apply {
        arguments?.apply {
            putBoolean("IS_FROM_RECIPE_SHEET", isFromTheRecipeToGeaaBottomSheet)
            putBoolean("IS_FROM_RECIPE_DATABASE", isFromRecipeDatabaseFragment)
            putBoolean("WITH_FRAGMENT_ACTIVITY", withFragmentActivity)
        }
    }
}
