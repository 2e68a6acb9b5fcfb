/*
 * Feeds searchResultsReady values into the shared event collector.
 */
package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

/** @see TallariaEventCollector — search results ready flag. */
class DismissCollector(private val fragment: TallariaResultsFragment) {
    suspend fun collect(): Nothing = with(fragment) {
        // Branch 6 matches no numbered case, so the else body handles each value.
        tallariaSearchViewModel.searchResultsReady.collect(TallariaEventCollector(fragment, 6))
    }
}
