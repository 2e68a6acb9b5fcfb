/*
 * Collects the tallaria state flow, wrapped by FlowCollectorWrapper case 1, into LogItemCollector
 * case 12.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.animation2.FlowCollectorWrapper
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

class SheetLifecycleFlowCollector(private val sheet: LogItemBottomSheet) {
    suspend fun observe() {
        val flow = sheet.tallariaViewModel.tallariaStateFlow
        // flowWithLifecycle collects upstream only while the sheet's view lifecycle is at least
        // STARTED, and restarts it on return.
        FlowCollectorWrapper(flow, sheet, 1).flowWithLifecycle(sheet.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(LogItemCollector(sheet, 12))
    }
}
