/*
 * Passes each favorite-search response to the result handler, and collectLatest restarts handling
 * whenever a newer response arrives.
 */
package app.database

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun collectFavoriteSearch(fragment: DatabaseFragment) {
    fragment.searchViewModel.favoriteSearchResponseFlow.collectLatest {
        handleFavoriteSearchResult(it, fragment)
    }
}
