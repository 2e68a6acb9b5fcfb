package api

import android.os.Bundle
import app.planner2.PlannerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The water drunk on the day, in litres, that a tapped water glass sends on (ComposeContentLambda
 * kind 18): logged as the plan's water event with its volume (reading: no caller shows another
 * receiver). completion is the constructor argument of the compiled suspend lambda (always null here).
 */
class UpdateWaterVolumeAction(
    private val viewModel: PlannerViewModel,
    private val volumeInL: Double,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventLogger.logEvent(Bundle().apply { putDouble("volume", volumeInL) }, "water")
    }
}
