package app.drawer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.coach.CoachViewModel

internal class AwaitAndClearFlag(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val viewModel: CoachViewModel,
) {
    suspend operator fun invoke() {
        // Stops any running offset animation before clearing the flag. SettleDrawerState sets it
        // back to true.
        offsetAnimatable.stop()
        viewModel.isEnabledState.value = false
    }
}
