package app.sync

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The billing client's latest answer to a purchases query, as core.bases.CallbackDispatcher's
 * PurchasesResponseListener posts it: [NoOpSentinelE6] when the store answered OK with no purchases,
 * null before any answer.
 */
object ChartLaunchEffect {
    @JvmField
    val purchasesState = MutableStateFlow<Sentinel?>(null)
}

/** The "nothing purchased" billing state under the name the dispatcher posts it by ([NoOpSentinel]). */
val NoOpSentinelE6: Sentinel
    get() = NoOpSentinel.INSTANCE
