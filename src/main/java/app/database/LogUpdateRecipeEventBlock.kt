/*
 * Sends an updateRecipe analytics event whose bundle holds the recipe's source and, when the
 * recipe qualifies, the Firestore meal ID under the key ID.
 */
package app.database

import android.os.Bundle
import android.util.Log
import unnamed.logEvent
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

internal suspend fun DatabaseViewModel.logUpdateRecipeEvent(firestoreMealId: String, recipeId: String, recipe: Recipe) {
    val analyticsManager = analyticsHolder.analyticsManager
    // Any exception from building or sending the event is logged under the LogEvent tag and
    // swallowed, so it never reaches the caller.
    try {
        // Only recipes not made by Geass, AI or the user carry their ID
        val includeId = !(recipe.isGeassRecipe || recipe.isGeneratedByAI || recipe.isCreatedByUser)
        val bundle = Bundle()
        bundle.putString("source", recipe.fetchRecipeSourceForEvent())
        if (includeId) {
            bundle.putString("ID", firestoreMealId)
        }
        Log.d("LogEvent", " ======= logging setUpdateRecipe $bundle ==========")
        analyticsManager.firebaseAnalytics.logEvent(bundle, "updateRecipe")
    } catch (e: Exception) {
        Log.e("LogEvent", "fail", e)
    }
}
