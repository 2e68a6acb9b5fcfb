package recipedetail

import app.recipe.RecipeBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import java.io.Serializable
import java.util.Date

/** Builds the recipe sheet (RecipeBottomSheet) as the plan, templates and lists open it. */
object RecipeDetailSheetFactory {

    /**
     * The sheet for [item] (a copy the caller made) opened from [origin]: "MEAL_ITEM" and its object
     * id, "IS_FROM_PLAN_VIEW" ([isFromPlanFragment]), "DATE_TO_ADD_IN_PLAN" ([realRegistrationDate]);
     * where it was opened from (a team template, the favourites, the history) and the recipes added
     * while it was open ([listRecipesAddedInTheBackground], when the list is serializable) go along
     * as "IS_FROM_TEMPLATE_TEAM", "IS_FROM_FAVORITES", "IS_FROM_HISTORY" and "RECIPES_ADDED_IN_BACKGROUND".
     */
    @JvmStatic
    fun newInstance(
        item: Recipe,
        isFromPlanFragment: Boolean,
        listRecipesAddedInTheBackground: List<*>?,
        isFromTemplateTeam: Boolean,
        isFromFavorites: Boolean,
        isFromHistory: Boolean,
        realRegistrationDate: Date?,
        origin: String,
    ): RecipeBottomSheet = RecipeBottomSheet.newInstance(item, origin).apply {
        arguments?.apply {
            putString("ARGS_OBJECT_ID", item.objectId)
            putBoolean("IS_FROM_PLAN_VIEW", isFromPlanFragment)
            realRegistrationDate?.let { putSerializable("DATE_TO_ADD_IN_PLAN", it) }
            putBoolean("IS_FROM_TEMPLATE_TEAM", isFromTemplateTeam)
            putBoolean("IS_FROM_FAVORITES", isFromFavorites)
            putBoolean("IS_FROM_HISTORY", isFromHistory)
            (listRecipesAddedInTheBackground as? Serializable)?.let { putSerializable("RECIPES_ADDED_IN_BACKGROUND", it) }
        }
    }
}
