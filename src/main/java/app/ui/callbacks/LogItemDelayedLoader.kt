package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that waits 650 ms, then passes the sheet's pending action to the shared view model. */
class LogItemDelayedLoader(
    private val sheet: LogItemBottomSheet
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        kotlinx.coroutines.delay(650)
        // pendingAction is read after the 650 ms wait, so the value forwarded is the one current
        // when the wait ends.
        sheet.getSharedViewModel().updateAction(sheet.pendingAction.value)
    
        return Unit
    }
}
