/*
 * Suspends until all deferred tasks held by the analytics repository finish.
 */
package app.tallaria

import kotlinx.coroutines.awaitAll

internal suspend fun TallariaViewModel.awaitAnalytics() {
    analytics.repository.awaitAll()
}
