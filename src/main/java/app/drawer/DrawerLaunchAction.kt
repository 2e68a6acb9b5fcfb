/*
 * Wraps drawer settling as a plain no-argument callback. Each call launches a new coroutine in the
 * given scope that runs SettleDrawerState with the same offset, limit, view model, keyboard
 * controller and drawer state.
 */
package app.drawer

import androidx.compose.ui.platform.SoftwareKeyboardController as Q0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import app.coach.CoachViewModel
import app.meals.ui.DrawerValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DrawerLaunchAction(
    private val coroutineScope: CoroutineScope,
    private val mainContentOffset: Animatable<Float, AnimationVector1D>,
    private val offsetLimit: Float,
    private val draletoCoachViewModel: CoachViewModel,
    private val onFinish: Q0_2?,
    private val drawerStateDelegate: State<DrawerValue?>,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once and the 300 ms settle runs asynchronously, which lets invoke be
        // called from non-suspending code.
        coroutineScope.launch {
            SettleDrawerState(
                mainContentOffset,
                offsetLimit,
                draletoCoachViewModel,
                onFinish,
                drawerStateDelegate,
            ).invoke()
        }
    }
}
