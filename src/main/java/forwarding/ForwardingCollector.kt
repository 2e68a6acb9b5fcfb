package forwarding

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector app.animation2.FlowCollectorWrapper kind 1 puts between the Tallaria state of the
 * log-items sheet and the sheet's own collector: it hands every value on, in order. No file tells a
 * condition for the sheet it captures ([kind] names the call site).
 */
class ForwardingCollector(
    private val downstream: FlowCollector<Any?>,
    private val sheet: LogItemBottomSheet,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
