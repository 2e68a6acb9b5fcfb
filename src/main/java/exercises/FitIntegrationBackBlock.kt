package exercises

import app.exercises.PlanExerciseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Back from the Health Connect integration screen: publishes [loading] on the shared exercise view
 * model's loading flow, which the integration screen collects (FitIntegrationCoroutine) to leave.
 */
class FitIntegrationBackBlock(
    private val viewModel: PlanExerciseViewModel,
    private val loading: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading(loading)
    }
}
