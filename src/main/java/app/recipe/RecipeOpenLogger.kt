/*
 * Reports a recipe opening to analytics with the recipe's name, the current query and the premium
 * flag. The name is empty when no recipe is set.
 */
package app.recipe

import app.tallaria.currentQuery

suspend fun RecipeBottomSheet.logRecipeOpen() {
    val draletoAnalyticManager = this.draletoAnalyticManager
    val titlerecipe: String = recipe?.name ?: ""
    val isPremium = mUserViewModel!!.isPremium
    val query = recipeActionsViewModel.currentQuery
    draletoAnalyticManager.logRecipeOpened(titlerecipe, query, isPremium)
}
