package app.callbacks

import kotlinx.coroutines.CancellationException

/**
 * Thrown by a flow collector to stop the flow once it has the one value it needed ([owner] is the
 * collector that stopped it), as kotlinx.coroutines' own `first()` does with its internal
 * AbortFlowException: a cancellation, so the flow's producer ends quietly. (Used by
 * app/meals/ui/IndicesEmitter.)
 */
class FlowAbortedException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
