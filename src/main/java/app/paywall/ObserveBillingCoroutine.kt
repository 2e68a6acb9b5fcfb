/*
 * Starts the given billing flow with a null argument when run; the scope goes unused.
 */
package app.paywall

import app.billing.BillingFlow
import kotlinx.coroutines.CoroutineScope

private class ObserveBillingCoroutine(
    private val flow: BillingFlow,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.start(null)
    }
}
