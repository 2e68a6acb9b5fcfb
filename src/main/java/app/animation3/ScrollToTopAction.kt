/*
 * Settles a dragged scroll-to-top button once the drag is released. If the offset has gone past a
 * threshold that shrinks as the button grows, it hides the button and asks composeParams to
 * scroll. Otherwise it animates the offset back to zero.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun scrollToTopAction(
    scope: CoroutineScope,
    composeParams: ComposeParams,
    sizeAnimatable: Animatable<Dp, AnimationVector1D>,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    showButton: MutableState<Boolean>,
    bottomPadding: Int
){
    // Dismiss once the offset goes past the threshold, otherwise animate back
    val paddingScroll = 120 - sizeAnimatable.value.value / 2
    // For example, a size of 40 dp gives a paddingScroll of 100, so only an offset below -100
    // dismisses the button.
    if(offsetAnimatable.value + paddingScroll < 0){
        showButton.value = false
        // The scroll runs in a new IO-dispatched scope rather than in scope, so cancelling the
        // caller's scope does not stop it.
        CoroutineScope(Dispatchers.IO).launch {
            composeParams.scrollTo(bottomPadding)
        }
    }else{
        scope.launch {
            offsetAnimatable.animateTo(0f)
        }
    }
}
