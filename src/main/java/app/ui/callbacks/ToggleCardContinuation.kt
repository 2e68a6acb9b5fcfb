/*
 * A suspending block taking a CoroutineScope that hides one card on the given sheet: mode 0 hides
 * the scan card, mode 1 hides the voice card, and any other mode changes nothing.
 */
package app.ui.callbacks

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import kotlinx.coroutines.CoroutineScope

class ToggleCardContinuation(private val mode: Int, private val sheet: LogItemBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            ViewUtils.setVisible(sheet.binding!!.cvNewScan, false)
        }
        if (mode == 1) {
            ViewUtils.setVisible(sheet.binding!!.cvNewVoice, false)
        }
    }
}
