package app.recipe.detail

import androidx.compose.runtime.MutableFloatState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import T0.*

/**
 * Coroutine to animate the offset to the negative item width.
 * @param animatable Animatable Float object.
 * @param itemWidth State holding the item width in pixels.
 * @param isVisible Mutable state set to true once the animation is done.
 */
suspend fun itemWidthCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    itemWidth: MutableFloatState,
    isVisible: MutableState<Boolean>
) {
    // A width of 120 gives a target of -120, reached over 150 ms. animateTo suspends until done;
    // if cancelled it throws, so isVisible stays unchanged.
    val itemWidthPx = itemWidth.i()
    println("itemWidthPx $itemWidthPx")

    // Set up and start the animation to move offset to the item width
    animatable.animateTo(
        targetValue = -itemWidthPx,
        animationSpec = tween(
            durationMillis = 150,
            easing = f0.A_2.c
        )
    )

    // Update visibility after animation
    isVisible.value = true
}

/** itemWidthCoroutine as the launch block app.calendar.week.ThresholdCheckEffect starts (continuation slot null). */
class ItemWidthCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val itemWidth: MutableFloatState,
    private val isVisible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = itemWidthCoroutine(animatable, itemWidth, isVisible)
}
