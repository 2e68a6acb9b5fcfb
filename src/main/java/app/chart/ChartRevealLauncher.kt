package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the chart reveal animation, or shows the chart fully at once
 */
suspend fun ChartRevealLauncher(
    animateChartEntrance: Boolean,
    coroutineScope: CoroutineScope,
    animatedProgress: Animatable<Float, AnimationVector1D>,
) {
    if (animateChartEntrance) {
        // Launched so this returns without waiting for the 800 ms reveal, while the disabled path
        // snaps before returning.
        coroutineScope.launch {
            ChartRevealAnimation(animatedProgress)
        }
    } else {
        animatedProgress.snapTo(1f)
    }
}
