package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood

import app.tallaria.DismissCollector
import app.tallaria.FeedbackSentCollector
import app.tallaria.LoadingStateCollector
import app.tallaria.PremiumOverlayCollector
import app.tallaria.RegularItemsCollector
import app.tallaria.SearchResultsCollector
import app.tallaria.TallariaAddCollectingJob
import app.tallaria.TallariaListCollector

// The collections TallariaResultsFragment starts in its lifecycle scope, each handing the view
// model's flow to its collector in app.tallaria (see TallariaEventCollector for what each does).

/** The feedback-sent flag: marks the feedback row as sent. */
suspend fun TallariaResultsFragment.resultsObserver() {
    FeedbackSentCollector(this).collect()
}

/** The processing flag: the loading layout. */
suspend fun TallariaResultsFragment.loadingStateCollector() {
    LoadingStateCollector(this).collect()
}

/** The premium overlay's visibility. */
suspend fun TallariaResultsFragment.premiumOverlayCollector() {
    PremiumOverlayCollector(this).collect()
}

/** Items added from the search sheet. */
suspend fun TallariaResultsFragment.tallariaAddCollectingJob() {
    TallariaAddCollectingJob(this).collect()
}

/** The regular items of a new response. */
suspend fun TallariaResultsFragment.collectRegularItems() {
    RegularItemsCollector(this).collect()
}

/** The whole results list when it is replaced. */
suspend fun TallariaResultsFragment.collectListOperations() {
    TallariaListCollector(this).collect()
}

/** The search-results-ready flag. */
suspend fun TallariaResultsFragment.collectDismissValue() {
    DismissCollector(this).collect()
}

/** Search results for the list (started again by each setupRecycler). */
suspend fun TallariaResultsFragment.collectSearchResults() {
    SearchResultsCollector(this).collect()
}
