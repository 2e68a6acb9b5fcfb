/*
 * When the reset toggle is true, brings a transformed view back to its rest state. The offsets
 * return to 0 and the X and Y scales to 1 through spring animations. Rotation, scale, button scale
 * and the share text are set at once.
 */
package app.calendar.week

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.geometry.ChartPoint
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun resetAnimationEffect(
    resetAnimationToggle: MutableState<Boolean>?,
    coroutineScope: CoroutineScope,
    composeParams: ComposeParams,
    offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    offsetYAnimatable: Animatable<Float, AnimationVector1D>,
    scaleXAnimatable: Animatable<Float, AnimationVector1D>,
    scaleYAnimatable: Animatable<Float, AnimationVector1D>,
    hasAnimatedAmount: MutableFloatState,
    rotationAnimatable: MutableState<ChartPoint>,
    scale: MutableFloatState,
    scaleButtons: MutableFloatState,
) {
    val resetAnimationToggle2 = resetAnimationToggle

    // A null or false toggle makes the whole call a no-op. The toggle is not cleared here.
    if (resetAnimationToggle2?.value == true) {
        Log.d("SharePlanScreen_Effect", "Resetting values triggered with animation.")
        // A stiffness of 400 is shared by all four animations.
        val springSpec = spring<Float>(stiffness = 400.0f)
        // Launched in the given scope, so this function returns without waiting. The four
        // animateTo calls run one after another, so Y starts only once X has finished.
        coroutineScope.launch {
            offsetXAnimatable.animateTo(0.0f, springSpec)
            offsetYAnimatable.animateTo(0.0f, springSpec)
            scaleXAnimatable.animateTo(1.0f, springSpec)
            scaleYAnimatable.animateTo(1.0f, springSpec)
        }
        // These assignments take effect right away, before the spring animations finish. Note that
        // scale goes to 0 while scaleButtons goes to 1.
        rotationAnimatable.value = ChartPoint(0L)
        scale.floatValue = 0.0f
        scaleButtons.floatValue = 1.0f
        val shareViewModel = composeParams.shareViewModel
        if (shareViewModel != null) {
                shareViewModel.textState.value = null
        }
    }
}
