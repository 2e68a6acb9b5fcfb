/*
 * For a non-null request, launches a coroutine on what wl.D_2.c returns for Dispatchers.IO, and
 * that coroutine passes the request to viewModel.getFavoritesRelated; a null request is ignored.
 */
package app.recipes.coroutines

import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FavoritesSearchRequestRecipeTab
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal fun favoritesSearchRequestCoroutine(request: FavoritesSearchRequestRecipeTab?, viewModel: ProgressSync): Unit {
    request?.let {
        try {
            wl.D_2.c(Dispatchers.IO).launch {
                viewModel.getFavoritesRelated(request)
            }
        } catch (e: Exception) {

        }
    }
}
