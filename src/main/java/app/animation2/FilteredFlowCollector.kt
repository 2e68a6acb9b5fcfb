package app.animation2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Non-matching values are dropped rather than held, so downstream never receives them later.
 */
class FilteredFlowCollector(
    private val `$this_filter`: FlowCollector<Boolean>,
    private val captured: BarcodeScanFragment,
    private val kind: Int,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Only forwards values while the screen's log origin matches the shared one
        if (captured.isFromLog == captured.scanViewModel.expectedIsFromLog) {
            `$this_filter`.emit(value)
        }
    }
}
