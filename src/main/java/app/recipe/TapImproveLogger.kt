/*
 * Logs a tap on improve for the given recipe only while the query is empty. It sends the title,
 * passed through truncate with a limit of 100, and the premium flag.
 */
package app.recipe

import app.tallaria.currentQuery

import android.os.Bundle
import app.common.AppUtils
import app.storage.TextTruncator as StringUtils
import app.sync.logEvent
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

fun RecipeBottomSheet.logTapImprove(r: Recipe) {
    val draletoAnalyticManager = this.draletoAnalyticManager
    val titlerecipe = r.name
    // mUserViewModel must be set, or this throws before the query check.
    val isPremium = mUserViewModel!!.isPremium
    if (recipeActionsViewModel.currentQuery == "") {
        val bundle0 = Bundle()
        bundle0.putString("title", StringUtils.truncate(100, titlerecipe))
        bundle0.putBoolean("premium", isPremium)
        AppUtils.logEvent("====== geassTapImprove ======== ", bundle0, "LogEvent", draletoAnalyticManager)
            .logEvent(bundle0, "geassTapImprove")
    }
}
