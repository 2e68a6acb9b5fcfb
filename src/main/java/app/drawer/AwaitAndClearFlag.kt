/*
 * Stops the drawer offset animation where it stands and turns off the view model's enabled flag.
 * It is a suspend block that takes a CoroutineScope, which it ignores, so it can be passed
 * straight to a coroutine launcher.
 */
package app.drawer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.coach.CoachViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class AwaitAndClearFlag(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val viewModel: CoachViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form app.calendar.CaptureLambda kind 22 launches: the continuation is the compiled block's (null). */
    constructor(
        offsetAnimatable: Animatable<Float, AnimationVector1D>,
        viewModel: CoachViewModel,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(offsetAnimatable, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // stop() cancels any animateTo or snapTo running on this Animatable, so the offset stays
        // at its current value.
        offsetAnimatable.stop()
        // SettleDrawerState sets this flag back to true once its settle animation completes.
        viewModel.isEnabledState.value = false
    }
}
