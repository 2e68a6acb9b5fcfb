/*
 * A suspending block taking a CoroutineScope, as launch expects, that hides both the scan and
 * voice cards on the given sheet; the scope itself is not used.
 */
package app.ui.callbacks

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import kotlinx.coroutines.CoroutineScope

class HideCardsContinuation(private val sheet: LogItemBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ViewUtils.setVisible(sheet.binding!!.cvNewScan, false)
        ViewUtils.setVisible(sheet.binding!!.cvNewVoice, false)
    }
}
