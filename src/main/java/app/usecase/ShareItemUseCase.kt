/*
 * Asks the meal repository for a share intent for a recipe, logs a share event on success and
 * returns the intent wrapped in a Response. Repository errors pass through unchanged, and any
 * exception becomes a Response.Error.
 */
package app.usecase

import android.content.Intent
import android.os.Bundle
import app.sync.DraletoEventLogger
import app.sync.MealRepository
import app.sync.b
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

class ShareItemUseCase(
    val repository: MealRepository,
    val analytics: DraletoEventLogger
) {
    suspend fun shareItem(item: Recipe, description: String?): Response<Any> {
        return try {

            // A null description is sent as an empty string.
            val uri = repository.createShareIntent(item, description ?: "")

            when(uri) {
                is Response.Error -> {

                    return uri

                }

                is Response.Success -> {
                    // If the data is not an Intent, the cast throws and the catch below turns it
                    // into a Response.Error.
                    val intent = uri.data as Intent
                    val bundle = Bundle()
                    bundle.putBoolean("isFood", false)
                    // Log de evento a Firebase
                    analytics.firebaseAnalytics.b(
                        bundle,
                        "compartirItem"
                    )

                    // A fresh Success is built around the intent only after the event has been
                    // logged.
                    return Response.Success(intent)
                }
            }
        } catch (e: Exception) {
            Response.Error(failure = e)
        }
    }
}
