package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

/** @see TallariaAddCollector — tallaria add responses. */
class TallariaAddCollectingJob(private val fragment: TallariaResultsFragment) {
    suspend fun collect(): Nothing = with(fragment) {
        // Each tallariaAdd value is handled by TallariaAddCollector.
        tallariaSearchViewModel.tallariaAdd.collect(TallariaAddCollector(fragment))
    }
}
