package analytics

import app.database.DatabaseViewModel
import app.locale.SearchSource
import app.ui.compose4.OnSearch

/**
 * The barcode-not-found alert's search button (DispatchAction kind 12 builds it with [kind] 6): the
 * text [query] is searched in the food database as if typed in its search field, and the search is
 * recorded as a database search. Nothing happens without a view model.
 */
class SearchQueryAction(
    private val query: String,
    private val viewModel: DatabaseViewModel?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> {
                val model = viewModel ?: return
                model.setSearchEvent(OnSearch(query))
                model.setHistoryItem(SearchSource.SEARCH_DATABASE)
            }
            else -> throw IllegalArgumentException("SearchQueryAction: no action $kind")
        }
    }
}
