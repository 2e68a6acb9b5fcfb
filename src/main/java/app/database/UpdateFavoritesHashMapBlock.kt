/*
 * Sends an update map for the given favorite type to the favorites repository, recording failures
 * in Crashlytics and logging successes.
 */
package app.database

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

internal suspend fun DatabaseViewModel.updateFavoritesHashMap(
    typeFavorite: String,
    updateMap: HashMap<String, Any?>,
) {
    when (val response = favoritesWrapper.repository.updateRecipeInFavorites(typeFavorite, updateMap)) {
        is Response.Error -> {
            // The failure is recorded, not rethrown, so the caller cannot tell whether the update
            // succeeded.
            registerFailureInCrashlytics(
                response.failure,
                "Databaseviewmodel",
                "fail updateRecipeInFavoritesHashMap"
            )
        }

        is Response.Success -> {
            Log.d("Favorite_update_hashmap", "success")
        }
    }
}
