package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

/** @see TallariaEventCollector — regular items of a tallaria response. */
class RegularItemsCollector(private val fragment: TallariaResultsFragment) {
    suspend fun collect(): Nothing = with(fragment) {
        // tallariaResponse values go to branch 3 of TallariaEventCollector.
        tallariaSearchViewModel.tallariaResponse.collect(TallariaEventCollector(fragment, 3))
    }
}
