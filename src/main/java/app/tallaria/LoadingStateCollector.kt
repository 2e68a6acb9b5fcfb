package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

/** @see TallariaEventCollector — processing state. */
class LoadingStateCollector(private val fragment: TallariaResultsFragment) {
    suspend fun collect(): Nothing = with(fragment) {
        // processing values go to branch 1 of TallariaEventCollector.
        tallariaSearchViewModel.processing.collect(TallariaEventCollector(fragment, 1))
    }
}
