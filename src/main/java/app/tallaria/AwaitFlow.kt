package app.tallaria

/**
 * Suspends for as long as the analytics repository's awaitAll does.
 */
internal suspend fun TallariaViewModel.awaitAnalytics() {
    analytics.repository.awaitAll()
}
