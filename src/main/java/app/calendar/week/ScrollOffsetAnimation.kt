package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import T0.*
import androidx.compose.runtime.MutableFloatState

// Springs the animatable to the state's current value
suspend fun ScrollOffsetAnimation(animatable: Animatable<Float, AnimationVector1D>, scrollState: MutableFloatState) {
    val f = scrollState.i();
    // Suspends until settled; a newer animateTo on this animatable cancels this one.
    animatable.animateTo(f, spring(stiffness = 400f));
}

/**
 * ScrollOffsetAnimation as the launch block ScaleAnimationEffect starts (the compiled form, built with
 * the continuation slot null): springs [animatable] to [scrollState]'s value.
 */
class ScrollOffsetAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val scrollState: MutableFloatState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ScrollOffsetAnimation(animatable, scrollState)
}
