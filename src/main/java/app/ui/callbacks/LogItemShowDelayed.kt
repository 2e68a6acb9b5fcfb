package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that waits 800 ms, then sets the sheet's pending refresh flag. */
class LogItemShowDelayed(
    private val sheet: LogItemBottomSheet
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        kotlinx.coroutines.delay(800)
        // The 800 ms delay is cancellable, so a cancelled coroutine leaves the flag unchanged.
        sheet.pendingRefresh = true
    
        return Unit
    }
}
