package recipes

import app.recipe.RecipeBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** Builds the recipe sheet that the coach and the meal-plan builder open for a recipe card. */
object RecipeBottomSheets {

    /** A sheet for [recipe]; [initialCategory] says where it was opened from ("draletoCoach", ...). */
    @JvmStatic
    fun newInstance(recipe: Recipe, initialCategory: String): RecipeBottomSheet =
        RecipeBottomSheet.newInstance(recipe, initialCategory)
}
