package app.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// The drag and fling steps SwipeDispatchCoroutine launches for one swiped card.

/** One move of the drag: the card follows the pointer by [delta] and tilts with its horizontal offset. */
class DragOffsetCoroutine(
    private val delta: Offset,
    private val positionState: MutableState<*>,
    private val swipeState: MutableState<*>,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val rotation: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        offsetX.snapTo(offsetX.value + delta.x)
        offsetY.snapTo(offsetY.value + delta.y)
        rotation.snapTo(offsetX.value / 20f)
    }
}

/** The release: the card keeps moving with the gesture's [velocity] and slows down to a stop. */
class FlingCoroutine(
    private val velocity: Velocity,
    private val positionState: MutableState<*>,
    private val swipeState: MutableState<*>,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val rotation: Animatable<Float, AnimationVector1D>,
    private val offsetY: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() = coroutineScope {
        launch { offsetX.animateDecay(velocity.x, exponentialDecay()) }
        launch { offsetY.animateDecay(velocity.y, exponentialDecay()) }
    }
}
