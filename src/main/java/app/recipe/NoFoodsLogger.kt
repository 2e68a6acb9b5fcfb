/*
 * Reports an empty search result to analytics with the current query and premium flag.
 */
package app.recipe

import app.tallaria.currentQuery

suspend fun RecipeBottomSheet.logNoFoods() {
    val draletoAnalyticManager = this.draletoAnalyticManager
    val isPremium = mUserViewModel!!.isPremium
    val query = recipeActionsViewModel.currentQuery
    draletoAnalyticManager.logEmptyResult("no foods", query, isPremium)
}
