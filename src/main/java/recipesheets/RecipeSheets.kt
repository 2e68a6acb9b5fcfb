package recipesheets

import android.os.Bundle
import app.recipe.RecipeBottomSheet

/** Builds the recipe sheets that the recipes tab opens. */
object RecipeSheets {

    /**
     * A recipe sheet with an arguments bundle that names where it was opened from ([btnTuText],
     * e.g. "recipesTab"); the caller adds the recipe (MEAL_ITEM) and its flags to that bundle.
     */
    @JvmStatic
    fun newMealItemSheet(btnTuText: String): RecipeBottomSheet =
        RecipeBottomSheet().apply {
            arguments = Bundle().apply { putString(RecipeBottomSheet.ARGS_ORIGIN, btnTuText) }
        }
}
