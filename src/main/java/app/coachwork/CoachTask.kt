package app.coachwork

import app.coach.CoachViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coach job ClickActionRunner (kind 25) launches in a scope without awaiting it, in the compiled
 * form of a suspend lambda over the coach view model. No file tells which of the view model's work it
 * runs, so it completes at once (a reading, as the barcode screen's untold collectors do).
 */
class CoachTask(
    private val coachViewModel: CoachViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
