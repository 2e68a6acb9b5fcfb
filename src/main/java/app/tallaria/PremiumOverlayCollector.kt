package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

/** @see TallariaEventCollector — premium overlay visibility. */
class PremiumOverlayCollector(private val fragment: TallariaResultsFragment) {
    suspend fun collect(): Nothing = with(fragment) {
        // showPremiumOverlay values go to branch 2 of TallariaEventCollector.
        tallariaSearchViewModel.showPremiumOverlay.collect(TallariaEventCollector(fragment, 2))
    }
}
