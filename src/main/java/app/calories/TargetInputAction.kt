package app.calories

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.ui.extractDigits

internal class TargetInputAction(
    private val targetFlow: Animatable<Float, AnimationVector1D>,
    private val state: TextFieldValue
) {
    suspend fun execute() {
        // The digit-only text must parse as a float, otherwise the input is ignored without animating.
        val valueToAnimate = state.text.extractDigits().toFloatOrNull() ?: return
        targetFlow.animateTo(valueToAnimate, tween(600))
    }
}
