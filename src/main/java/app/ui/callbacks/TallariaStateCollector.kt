/*
 * Suspends while collecting tallariaState, passing each value through
 * PlannerTutorialSheetFlowHandler case 8 to LogItemCollector case 10.
 */
package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

class TallariaStateCollector(private val sheet: LogItemBottomSheet) {
    suspend fun observe() {
        val flow = sheet.tallariaViewModel.tallariaState
        flow.collect(PlannerTutorialSheetFlowHandler(LogItemCollector(sheet, 10), sheet, 8))
    }
}
