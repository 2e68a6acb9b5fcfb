package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import app.compose.compiled.runEffect

/**
 * The first effect of a meal item row ([AnimatedMealItems], keyed on Unit): the row's enabled
 * flag starts false and is set once the row is composed, so the row enters with its animation.
 */
class EnabledEffect(
    private val enabledState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (enabledState as MutableState<Any?>).value = true
    }
}

/**
 * A horizontal drag of a meal item row ([AnimatedMealItems]): each delta moves the row's offset by
 * that much, on the row's coroutine scope.
 */
class DragDelta(
    private val scope: CoroutineScope,
    private val offset: Animatable<*, *>,
    @Suppress("unused") private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        @Suppress("UNCHECKED_CAST")
        val animatable = offset as Animatable<Float, AnimationVector1D>
        scope.launch { animatable.snapTo(animatable.value + delta) }
    }
}

/**
 * The release of a meal item row's drag ([AnimatedMealItems]): past [threshold] (35 % of the
 * screen width to the left) the row slides out by its own width ([rowWidth], in pixels) and is
 * marked removed, which runs its exit animation; otherwise it slides back. It is handed to the
 * draggable modifier in compiled form (scope, velocity, continuation).
 */
class DragStopped(
    private val offset: Animatable<*, *>,
    private val threshold: Double,
    private val rowWidth: MutableFloatState,
    private val removedState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    private val onStop: suspend (CoroutineScope, Float) -> Unit = { _, _ -> settle() }

    override fun invoke(scope: Any?, velocity: Any?, continuation: Any?): Any? {
        // A suspend lambda is, compiled, a function of its arguments and the continuation.
        @Suppress("UNCHECKED_CAST")
        val compiled = onStop as (Any?, Any?, Any?) -> Any?
        return compiled.invoke(scope, velocity, continuation)
    }

    private suspend fun settle() {
        @Suppress("UNCHECKED_CAST")
        val animatable = offset as Animatable<Float, AnimationVector1D>
        if (animatable.value < threshold) {
            animatable.animateTo(-rowWidth.floatValue)
            @Suppress("UNCHECKED_CAST")
            (removedState as MutableState<Any?>).value = true
        } else {
            animatable.animateTo(0f)
        }
    }
}

/**
 * The effect keyed on a meal item row's removed flag ([AnimatedMealItems]): once the row is removed
 * (its exit animation takes 150 ms), the row's handler is told after 500 ms, as the rows' hide step
 * does (hideAfterDelay). The handler is the row's callback, run as a function of no arguments.
 */
class VisibleEffect(
    private val callback: Any?,
    private val removedState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val effect: suspend (CoroutineScope) -> Unit = {
        if (removedState.value == true) {
            kotlinx.coroutines.delay(500L)
            (callback as? Function0<*>)?.invoke()
        }
    }

    /** The effect in the compiled form LaunchedEffect runs it in: (scope, continuation). */
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(scope, continuation, effect)
}

/**
 * The effect keyed on a meal item row's highlighted flag ([AnimatedMealItems]): a highlight is shown
 * for two seconds and then cleared. The row's callback is kept with it; the highlight needs none.
 */
class HighlightEffect(
    @Suppress("unused") private val callback: Any?,
    private val highlightedState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val effect: suspend (CoroutineScope) -> Unit = {
        if (highlightedState.value == true) {
            kotlinx.coroutines.delay(2000L)
            @Suppress("UNCHECKED_CAST")
            (highlightedState as MutableState<Any?>).value = false
        }
    }

    /** The effect in the compiled form LaunchedEffect runs it in: (scope, continuation). */
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(scope, continuation, effect)
}
