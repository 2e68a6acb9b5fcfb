/*
 * Suspends while collecting tallariaEvents directly into LogItemCollector case 8, with no
 * intermediate handler.
 */
package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

class TallariaEventsCollector(private val sheet: LogItemBottomSheet) {
    suspend fun observe() {
        val flow = sheet.tallariaViewModel.tallariaEvents
        flow.collect(LogItemCollector(sheet, 8))
    }
}
