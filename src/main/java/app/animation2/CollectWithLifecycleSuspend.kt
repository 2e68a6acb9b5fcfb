/*
 * Collects the scan view model's flagState through FlowCollectorWrapper kind 0, only while the
 * fragment is at least STARTED, and hands each value to CameraDebugCollector with kind 1.
 */
package app.animation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

class CollectWithLifecycleSuspend(
    private val captured: BarcodeScanFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        FlowCollectorWrapper(captured.scanViewModel.flagState, captured, 0)
            .flowWithLifecycle(captured.lifecycle, Lifecycle.State.STARTED)
            .collect(CameraDebugCollector(captured, 1))
    }
}
