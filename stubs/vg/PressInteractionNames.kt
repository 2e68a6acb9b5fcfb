// Compose foundation's tap-and-press text field modifier (internal tapPressTextFieldModifier) as a copy
// of it in the app's dispatcher names its disposable step (package vg): k_2(pressState,
// interactionSource, 10) is the DisposableEffect block that, when the modifier leaves, cancels a press
// still held in pressState on the interaction source and clears it.
package vg

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class k_2(
    private val pressState: MutableState<Any?>,
    private val interactionSource: MutableInteractionSource,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        (pressState.value as? PressInteraction.Press)?.let { press ->
            interactionSource.tryEmit(PressInteraction.Cancel(press))
            pressState.value = null
        }
    }
}
