/*
 * Logs a search to Firebase Analytics using one bundle holding the user's premium status, country,
 * languages and the query. Recipe searches are logged as recipeSearch. Other searches go to
 * foodSearchTest when the user's isGeneralSearchReloaded is set, otherwise to foodSearch, and
 * those two paths also write the bundle to Logcat.
 */
package app.database

import android.os.Bundle
import android.util.Log
import unnamed.logEvent
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

internal fun DatabaseViewModel.logSearch(isRecipeSearch: Boolean, user: User, query: String, isExtra: Boolean
) {
    val draletoAnalyticManager = searchAnalytics.draletoAnalyticManager
    val params = Bundle().apply {
        putBoolean("premium", user.isPremium)
        putString("country", user.country)
        putString("query", query)
        putString("databaseLanguage", user.databaseLanguage)
        putString("language", user.language)
    }

    // The recipe check comes first, so a recipe search is never logged as foodSearchTest, even for
    // reloaded users.
    if (isRecipeSearch) {
        draletoAnalyticManager.firebaseAnalytics.logEvent(params, analyticsEvent = "recipeSearch")
    } else if (user.isGeneralSearchReloaded) {
        draletoAnalyticManager.firebaseAnalytics.logEvent(params, analyticsEvent = "foodSearchTest")
        Log.d("LogEvent", " ======= logging setFoodSearchtest $params ==========")
    } else {
        Log.d("LogEvent", " ======= logging setFoodSearch $params ==========")
        draletoAnalyticManager.firebaseAnalytics.logEvent(params, analyticsEvent = "foodSearch")
    }
}
