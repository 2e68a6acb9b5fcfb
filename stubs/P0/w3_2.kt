// Compose foundation's LinksTextMeasurePolicy (private to BasicText.kt) under the name the minifier left
// (P0.w3_2), for the merged lambda that copies its placement block: b is its shouldMeasureLinks. It
// measures a text's link children (parent data TextRangeLayoutModifier, internal to the library) as the
// library's does and places each at its range's offset.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P0

import androidx.compose.foundation.text.TextRangeLayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

class w3_2(@JvmField val b: () -> Boolean) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.maxWidth, constraints.maxHeight) {
            val links = measurables.filter { it.parentData is TextRangeLayoutModifier }
            y0.measureWithTextRangeMeasureConstraints(links, b)?.forEach { (placeable, offset) ->
                placeable.place(offset?.invoke() ?: IntOffset(0, 0))
            }
        }
}
