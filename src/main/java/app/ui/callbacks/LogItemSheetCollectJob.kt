/*
 * Collects the sheet's log-item state flow, passing each value to a handler wrapping a
 * LogItemCollector.
 */
package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

class LogItemSheetCollectJob(private val sheet: LogItemBottomSheet) {
    suspend fun collect() = sheet.logViewModel.logItemStateFlow.collect(
        PlannerTutorialSheetFlowHandler(LogItemCollector(sheet, 13), sheet, 11)
    )
}
