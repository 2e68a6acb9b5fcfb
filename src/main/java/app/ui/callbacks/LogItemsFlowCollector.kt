/*
 * Suspends while collecting logItemsFlow, sending each value through
 * PlannerTutorialSheetFlowHandler case 6 to LogItemCollector case 6.
 */
package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

class LogItemsFlowCollector(private val sheet: LogItemBottomSheet) {
    suspend fun observe() {
        val flow = sheet.logViewModel.logItemsFlow
        flow.collect(PlannerTutorialSheetFlowHandler(LogItemCollector(sheet, 6), sheet, 6))
    }
}
