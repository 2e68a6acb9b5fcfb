/*
 * Suspends while collecting the shared view model's sharedEvents straight into LogItemCollector
 * case 7.
 */
package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

class SharedEventsCollector(private val sheet: LogItemBottomSheet) {
    suspend fun observe() {
        val flow = sheet.sharedViewModel.sharedEvents
        flow.collect(LogItemCollector(sheet, 7))
    }
}
