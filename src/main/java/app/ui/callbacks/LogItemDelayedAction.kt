package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import extensions.isReady
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that, when the sheet is ready, waits 500 ms and refreshes its state. */
class LogItemDelayedAction(
    private val sheet: LogItemBottomSheet
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        // Readiness is checked only once, before the 500 ms wait, and not again before
        // refreshState.
        if (!sheet.isReady()) return Unit
    
        kotlinx.coroutines.delay(500)
        sheet.refreshState()
    
        return Unit
    }
}
