package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Dp
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The drag end of PointerGestureHandler2's button (both kinds alike): dismisses the button and
 * scrolls, or springs it back, through [scrollToTopAction].
 */
class ScrollToTopAction(
    private val sizeAnimatable: Animatable<Dp, AnimationVector1D>,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val showButton: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val composeParams: ComposeParams,
    private val bottomPadding: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() =
        scrollToTopAction(scope, composeParams, sizeAnimatable, offsetAnimatable, showButton, bottomPadding)
}

/**
 * The drag step of PointerGestureHandler2's button (both kinds alike): the button follows the
 * pointer's vertical movement.
 */
class GestureStateAction(
    private val scope: CoroutineScope,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val sizeAnimatable: Animatable<Dp, AnimationVector1D>,
    private val kind: Int,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        scope.launch { offsetAnimatable.snapTo(offsetAnimatable.value + dragAmount.y) }
    }
}
