package app.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * One step of an animated sequence: the step's name fades in (at once when not [animated]);
 * [onMidAnimation] runs halfway through the fade and [onFinishStep] when it ends. The animation
 * runs again when the step ([mode], [variant], [stepName]) changes.
 */
@Composable
fun AnimatedStepView(
    mode: Int,
    variant: Int,
    stepName: String,
    animated: Boolean,
    onMidAnimation: () -> Unit,
    onFinishStep: () -> Unit,
) {
    val alpha = remember(mode, variant, stepName) { Animatable(if (animated) 0f else 1f) }
    LaunchedEffect(mode, variant, stepName, animated) {
        if (animated) {
            alpha.animateTo(0.5f, tween(STEP_HALF_MS))
            onMidAnimation()
            alpha.animateTo(1f, tween(STEP_HALF_MS))
        } else {
            alpha.snapTo(1f)
            onMidAnimation()
        }
        onFinishStep()
    }
    Text(text = stepName, modifier = Modifier.alpha(alpha.value))
}

private const val STEP_HALF_MS = 300
