package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

/** @see TallariaEventCollector — tallaria search results. */
class SearchResultsCollector(private val fragment: TallariaResultsFragment) {
    suspend fun collect(): Nothing = with(fragment) {
        // tallariaSearchResults values go to branch 4 of TallariaEventCollector.
        tallariaSearchViewModel.tallariaSearchResults.collect(TallariaEventCollector(fragment, 4))
    }
}
