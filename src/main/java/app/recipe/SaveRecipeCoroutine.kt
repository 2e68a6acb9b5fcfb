/*
 * Saves a recipe through the recipe view model's repository API and returns no result.
 */
package app.recipe

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

suspend fun saveRecipeCoroutine(viewModel: RecipeViewModel, recipe: Recipe) {
    viewModel.repository.api.saveRecipe(recipe)
}
