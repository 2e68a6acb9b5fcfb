package recipes

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * The recipe being built while the log-items sheet adds ingredients to a recipe ("createRecipe"):
 * the sheet's tabs add to it and the sheet drops it when it closes.
 */
class RecipeData(var recipe: Recipe? = null)
