/*
 * Collects the scan view model's eventState, passing each value to CameraDebugCollector with kind
 * 0.
 */
package app.animation2

import kotlinx.coroutines.CoroutineScope

class StartCollectorSuspend(
    private val captured: BarcodeScanFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        captured.scanViewModel.eventState
            .collect(CameraDebugCollector(captured, 0))
    }
}
