/*
 * Works as a pointer input handler whose behaviour is chosen by kind. Kinds 0 and 1 loop forever,
 * each pass running one gesture routine inside awaitPointerEventScope, so the next press is
 * awaited as soon as the previous one ends. Other kinds build a suspend block from the
 * RangeSliderState and both interaction sources, then run it in a coroutineScope. Either path ends
 * only when the routine finishes or the pointer input coroutine is cancelled.
 */
package app.animation3

import P0.C3_2
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The meaning of first, second and third depends on kind. Kinds 0 and 1 cast all three to
 * MutableState<Boolean>. Other kinds expect RangeSliderState and two MutableInteractionSource values; a mismatch throws at the
 * cast.
 */
class PointerGestureHandler(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            // Each awaitPointerEventScope call handles a single press and then returns. The loop
            // re-enters it for the next press, so cancellation is the only way out.
            0 -> while (true) {
                awaitPointerEventScope {
                    itemStateWatcher(
                        isLocked = first as MutableState<Boolean>,
                        isReleased = second as MutableState<Boolean>,
                        keepTracking = third as MutableState<Boolean>
                    )
                }
            }

            1 -> while (true) {
                awaitPointerEventScope {
                    // Receives the three flags by position, in the same order as the constructor
                    // arguments.
                    dailyRecordLoader(
                        first as MutableState<Boolean>,
                        second as MutableState<Boolean>,
                        third as MutableState<Boolean>
                    )
                }
            }

            else -> {
                // A wrong argument type for this kind fails here, or at the interaction source
                // casts below, with a ClassCastException.
                val state = first as RangeSliderState
                // coroutineScope suspends until the block and every coroutine it launches have
                // completed, so the handler stays active while they run.
                coroutineScope(
                    C3_2(
                        this,
                        state,
                        Kd.D_2(state, second as androidx.compose.foundation.interaction.MutableInteractionSource, third as androidx.compose.foundation.interaction.MutableInteractionSource),
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
