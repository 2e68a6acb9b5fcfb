// Compose foundation's tap-and-press text field gesture (internal tapPressTextFieldModifier) as a copy
// of it in the app's dispatcher names its pointer handler (package y0): y0_2(scope, pressState,
// interactionSource, onTap) detects taps (the public detectTapGestures instead of the library's
// internal detectTapAndPress): a press is emitted on the interaction source and kept in pressState
// until it is released (Release) or cancelled (Cancel); a tap hands its position to onTap's current
// value.
package y0

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class y0_2(
    private val scope: CoroutineScope,
    private val pressState: MutableState<Any?>,
    private val interactionSource: MutableInteractionSource,
    private val onTap: State<(Offset) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = { offset ->
                scope.launch {
                    (pressState.value as? PressInteraction.Press)?.let { interactionSource.emit(PressInteraction.Cancel(it)) }
                    val press = PressInteraction.Press(offset)
                    interactionSource.emit(press)
                    pressState.value = press
                }
                val released = tryAwaitRelease()
                scope.launch {
                    (pressState.value as? PressInteraction.Press)?.let {
                        interactionSource.emit(if (released) PressInteraction.Release(it) else PressInteraction.Cancel(it))
                    }
                    pressState.value = null
                }
            },
            onTap = { onTap.value.invoke(it) },
        )
    }
}
