// Compose foundation's measureWithTextRangeMeasureConstraints (private to BasicText.kt), for the
// minified y0.Y_2.m: the links of a text (children whose parent data is a TextRangeLayoutModifier,
// internal to the library) measured at the size their range's policy gives, each with the offset it
// is to be placed at; null when the links are not to be measured.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("TextRangeMeasure")

package y0

import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeLayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

fun measureWithTextRangeMeasureConstraints(
    measurables: List<Measurable>,
    shouldMeasureLinks: () -> Boolean,
): List<Pair<Placeable, (() -> IntOffset)?>>? {
    if (!shouldMeasureLinks()) return null
    val scope = TextRangeLayoutMeasureScope()
    return measurables.map { measurable ->
        val policy = (measurable.parentData as TextRangeLayoutModifier).measurePolicy
        val result = with(policy) { scope.measure() }
        val placeable = measurable.measure(Constraints.fixed(result.width, result.height))
        Pair(placeable, result.place)
    }
}
