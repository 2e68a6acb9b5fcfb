package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

/** @see TallariaEventCollector — feedback sent flag. */
class FeedbackSentCollector(private val fragment: TallariaResultsFragment) {
    suspend fun collect(): Nothing = with(fragment) {
        // feedbackSent values go to branch 0 of TallariaEventCollector.
        tallariaSearchViewModel.feedbackSent.collect(TallariaEventCollector(fragment, 0))
    }
}
