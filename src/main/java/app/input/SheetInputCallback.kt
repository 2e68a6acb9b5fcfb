package app.input

import app.recipe.MealPlanFragment
import app.recipe.setServingsText

/** Text typed in the plan's recipe sheet ([kind] 23: the number of servings). */
class SheetInputCallback(val fragment: MealPlanFragment, val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        val recipe = fragment.recipe ?: return
        recipe.setServingsText(text)
        fragment.hasChanges = true
        fragment.loadRecipeDetails()
    }
}
