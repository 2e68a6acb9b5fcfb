package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FooterHeightCollector(
    private val scrollState: Animatable<Float,AnimationVector1D>,
    private val animationSpec: AnimationSpec<Float>,
    private val heightState: MutableFloatState
) : suspend (CoroutineScope) -> Unit {

    /** The form PlanScreenLoader starts it in (the continuation argument is not kept). */
    constructor(
        scrollState: Animatable<Float, AnimationVector1D>,
        animationSpec: AnimationSpec<Float>,
        heightState: MutableFloatState,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(scrollState, animationSpec, heightState)

    /**
     * Animates [scrollState] from its current value to the current value of
     * [heightState] using [animationSpec].
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The target is read once when this is called. A later call cancels an animation that is
        // still running and starts from the current value.
        scrollState.animateTo(heightState.floatValue, animationSpec)
    }
}
