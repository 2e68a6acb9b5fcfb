package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

/** @see TallariaEventCollector — full tallaria list. */
class TallariaListCollector(private val fragment: TallariaResultsFragment) {
    suspend fun collect(): Nothing = with(fragment) {
        // tallariaList values go to branch 5 of TallariaEventCollector.
        tallariaSearchViewModel.tallariaList.collect(TallariaEventCollector(fragment, 5))
    }
}
