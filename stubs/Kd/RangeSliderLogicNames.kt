// Material 3's range-slider thumb logic (RangeSliderLogic, private to the library's Slider.kt) under
// the name the minifier left (Kd.D_2), as the range slider's press-drag handler
// (app.animation3.PointerGestureHandler kind 2, with P0.C3_2) builds it: which thumb a press is
// nearer to, capturing that thumb, and the thumb's interaction source. The library's class can't be
// named from outside its file, so this one does the same over the state's internal offsets.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Kd

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSliderState
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class D_2(
    val state: RangeSliderState,
    val startInteractionSource: MutableInteractionSource,
    val endInteractionSource: MutableInteractionSource,
) {
    /** The interaction source of the start thumb or the end thumb. */
    fun activeInteraction(draggingStart: Boolean): MutableInteractionSource =
        if (draggingStart) startInteractionSource else endInteractionSource

    /** Below zero when [eventX] is nearer the start thumb, above zero when nearer the end thumb. */
    fun compareOffsets(eventX: Float): Int =
        abs(state.rawOffsetStart - eventX).compareTo(abs(state.rawOffsetEnd - eventX))

    /** Moves the captured thumb to [posX] and reports the drag's start on its interaction source. */
    fun captureThumb(draggingStart: Boolean, posX: Float, interaction: Interaction, scope: CoroutineScope) {
        state.onDrag(draggingStart, posX - if (draggingStart) state.rawOffsetStart else state.rawOffsetEnd)
        scope.launch { activeInteraction(draggingStart).emit(interaction) }
    }
}
