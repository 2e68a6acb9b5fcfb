/*
 * Fetches a recipe's rating and posts it as a DialogActionHandler event; on an error response it
 * logs the failure and posts a fallback rating instead.
 */
package app.recipe

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.RecipeRating

suspend fun loadRecipeRating(viewModel: RecipeListViewModel, recipeId: String) {
    when (val r = viewModel.remoteSource.api.getRecipeRating(recipeId)) {
        is Response.Success -> {
            val rating = r.data as RecipeRating
            // If selectedIds is empty, postEvent returns early and this event is dropped.
            viewModel.postEvent(DialogActionHandler(rating))
        }
        is Response.Error -> {
            Log.e("RecipeRating", "fail", r.failure)
            viewModel.postEvent(DialogActionHandler(RecipeRating(1.0, 0)))
            r.failure.printStackTrace()
        }
    }
}
