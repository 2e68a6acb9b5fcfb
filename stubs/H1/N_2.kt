// Compose foundation's interaction clean-up as the minifier left it (H1.N_2): the DisposableEffectResult
// that a component's DisposableEffect(interactionSource) { onDispose { ... } } returns (an anonymous
// object inside the library, built by MultiActionLambda case 10 with kind 13). On dispose, an interaction
// still held in the state is ended on the interaction source (a press cancelled, a focus lost, a hover
// exited, a drag cancelled) and the state is cleared, as the library's own effects do.
package H1

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class N_2(
    val state: MutableState<Any?>,
    val interactionSource: MutableInteractionSource,
    val kind: Int,
) : DisposableEffectResult {

    override fun dispose() {
        val end: Interaction = when (val held = state.value) {
            is PressInteraction.Press -> PressInteraction.Cancel(held)
            is FocusInteraction.Focus -> FocusInteraction.Unfocus(held)
            is HoverInteraction.Enter -> HoverInteraction.Exit(held)
            is DragInteraction.Start -> DragInteraction.Cancel(held)
            else -> return
        }
        interactionSource.tryEmit(end)
        state.value = null
    }
}
