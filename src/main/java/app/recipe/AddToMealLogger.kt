/*
 * Logs an add-to-meal analytics event from the recipe sheet only when the current query is empty.
 * The event records the edited flag, the premium flag and the improve count. mUserViewModel must
 * be set, or this throws before the check.
 */
package app.recipe

import app.tallaria.currentQuery

import android.os.Bundle
import app.common.AppUtils
import app.sync.logEvent

fun RecipeBottomSheet.logAddToMeal(edited: Boolean) {
    val draletoAnalyticManager = this.draletoAnalyticManager
    val isPremium = mUserViewModel!!.isPremium
    val query = recipeActionsViewModel.currentQuery
    val numImprove = recipeViewModel.improveCount
    // A count of 0 gives improveResults false; a count of 3 gives true.
    val improve = recipeViewModel.improveCount > 0
    if (query == "") {
        val bundle0 = Bundle()
        bundle0.putBoolean("modified", edited)
        bundle0.putBoolean("premium", isPremium)
        bundle0.putBoolean("improveResults", improve)
        bundle0.putInt("numberImproves", numImprove)
        AppUtils.logEvent("====== geassAddToMeal ======== ", bundle0, "LogEvent", draletoAnalyticManager)
            .logEvent(bundle0, "geassAddToMeal")
    }
}
