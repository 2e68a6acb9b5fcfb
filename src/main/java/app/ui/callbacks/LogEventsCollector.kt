/*
 * Suspends while collecting the log view model's logEvents, passing each value through
 * PlannerTutorialSheetFlowHandler case 7 into LogItemCollector case 9.
 */
package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

class LogEventsCollector(private val sheet: LogItemBottomSheet) {
    suspend fun observe() {
        val flow = sheet.logViewModel.logEvents
        flow.collect(PlannerTutorialSheetFlowHandler(LogItemCollector(sheet, 9), sheet, 7))
    }
}
