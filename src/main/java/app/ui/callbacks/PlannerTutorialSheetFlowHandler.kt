package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import kotlinx.coroutines.flow.FlowCollector
import utils.canUpdateView

/**
 * Hands the values of one of the log-items sheet's flows to collector while the sheet's views can
 * still be changed; values that arrive after its view is gone are dropped. kind names the flow.
 */
class PlannerTutorialSheetFlowHandler<T>(
    private val collector: FlowCollector<T>,
    private val sheet: LogItemBottomSheet,
    val kind: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (canUpdateView(sheet)) collector.emit(value)
    }
}
