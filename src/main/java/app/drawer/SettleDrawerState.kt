/*
 * Settles the drawer after a drag by moving it to whichever end is nearer. It animates the offset
 * over 300 ms to openOffset or 0, then records the resulting state in the view model. When the
 * result is open it hides the keyboard, and in every case it finally turns the enabled flag back
 * on.
 */
package app.drawer

import androidx.compose.ui.platform.SoftwareKeyboardController as Q0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import app.coach.CoachViewModel
import app.meals.ui.DrawerValue

internal class SettleDrawerState(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val openOffset: Float,
    private val viewModel: CoachViewModel,
    private val onOpened: Q0_2?,
    private val drawerState: State<DrawerValue?>,
) {
    suspend operator fun invoke() {
        // Half of openOffset is the threshold. With openOffset 600, a value of 301 settles open,
        // while exactly 300 settles closed.
        val targetState = if (offsetAnimatable.value > openOffset * 0.5f) {
            DrawerValue.OPEN
        } else {
            DrawerValue.CLOSED
        }
        offsetAnimatable.animateTo(
            targetValue = if (targetState == DrawerValue.OPEN) openOffset else 0f,
            animationSpec = tween(durationMillis = 300)
        )
        // The view model is only updated when the settled state differs from the current one, so
        // an unchanged state is not written again.
        if (drawerState.value != targetState) {
            viewModel.setUiState(targetState)
        }
        if (targetState == DrawerValue.OPEN) {
            // The keyboard controller arrives here as onOpened; when it is null, nothing is
            // hidden.
            onOpened?.hide()
        }
        // This runs only after animateTo returns. If the coroutine is cancelled mid-animation, the
        // steps above and this flag update are skipped and the flag keeps its value.
        viewModel.isEnabledState.value = true
    }
}
