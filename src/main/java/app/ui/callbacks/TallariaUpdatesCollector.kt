/*
 * Suspends while collecting tallariaUpdates, passing each value through
 * PlannerTutorialSheetFlowHandler case 9 to LogItemCollector case 11.
 */
package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

class TallariaUpdatesCollector(private val sheet: LogItemBottomSheet) {
    suspend fun observe() {
        val flow = sheet.tallariaViewModel.tallariaUpdates
        flow.collect(PlannerTutorialSheetFlowHandler(LogItemCollector(sheet, 11), sheet, 9))
    }
}
