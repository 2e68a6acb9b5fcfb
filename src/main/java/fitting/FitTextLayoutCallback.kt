package fitting

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextLayoutResult
import autofit.FontSizeRange
import unit.TextUnits

/**
 * The text-layout callback of UiHelpers.RenderLabeledText (kind 5): while the text overflows and
 * [autoShrink] is on, the font size goes down by the range's step (not below its minimum) and the
 * text is laid out again; once it fits, or can shrink no further, [ready] turns true and it is drawn.
 */
class FitTextLayoutCallback(
    private val autoShrink: Boolean,
    private val sizeRange: FontSizeRange?,
    private val ready: State<Any?>,
    private val fontSize: MutableFloatState,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val layout = result as TextLayoutResult
        val range = sizeRange
        val overflows = layout.didOverflowHeight || layout.didOverflowWidth
        if (overflows && autoShrink && range != null) {
            val smaller = fontSize.floatValue - TextUnits.floatValueOf(range.step)
            if (smaller >= TextUnits.floatValueOf(range.minSize)) {
                fontSize.floatValue = smaller
                return Unit
            }
        }
        @Suppress("UNCHECKED_CAST")
        (ready as MutableState<Any?>).value = true
        return Unit
    }
}
