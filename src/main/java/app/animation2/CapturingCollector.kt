package app.animation2

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector FlowCollectorWrapper kinds 2 and 3 put between a flow and its collector, holding
 * the screen or view model the wrapper captured (the onboarding activity, the plan view model): it
 * hands every value on, in order. No file tells what it does with what it captures ([kind] names
 * the call site).
 */
class CapturingCollector(
    private val downstream: FlowCollector<Any?>,
    private val captured: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
