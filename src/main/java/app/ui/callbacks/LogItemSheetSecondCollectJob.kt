/*
 * Collects the sheet's tallaria state flow through a PlannerTutorialSheetFlowHandler that wraps a
 * LogItemCollector of kind 14.
 */
package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

class LogItemSheetSecondCollectJob(private val sheet: LogItemBottomSheet) {
    suspend fun collect() = sheet.tallariaViewModel.tallariaStateFlow.collect(
        PlannerTutorialSheetFlowHandler(LogItemCollector(sheet, 14), sheet, 12)
    )
}
