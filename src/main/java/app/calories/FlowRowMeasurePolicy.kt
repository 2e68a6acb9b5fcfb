/*
 * Lays out children in wrapping rows: each child is measured without bounds and appended to the
 * current row while it fits the remaining width; otherwise it starts a new row. Rows are kept as
 * FlowRowLine groups and then placed top to bottom, separated by verticalSpacing. Each row is
 * aligned horizontally within the full maximum width.
 */
package app.calories

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset
import kotlin.math.roundToInt

class FlowRowMeasurePolicy(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp,
    private val alignment: Alignment.Horizontal
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val horizontalSpacingPx = horizontalSpacing.toPx().roundToInt()
        val verticalSpacingPx = verticalSpacing.toPx().roundToInt()

        val rows = mutableListOf<FlowRowLine>()
        var placeables = mutableListOf<Placeable>()

        // Starts a new row whenever the next child no longer fits into the remaining width.
        var rowAvailableSpace = constraints
        measurables.forEach {
            // Empty Constraints impose no bounds, so each child keeps its preferred size even when
            // that is wider than the layout.
            val placeable = it.measure(Constraints())

            if (placeable.width <= rowAvailableSpace.maxWidth) {
                placeables += placeable
                // Shrinks the remaining width by the child plus one gap; for example, maxWidth 300
                // with a 100px child and 8px spacing leaves 192 for the next child.
                rowAvailableSpace = rowAvailableSpace.offset(
                    horizontal = -placeable.width - horizontalSpacingPx
                )
            } else {
                rows += FlowRowLine(placeables, horizontalSpacingPx)
                placeables = mutableListOf()
                placeables += placeable
                rowAvailableSpace = constraints.offset(
                    horizontal = -placeable.width - horizontalSpacingPx
                )
            }
        }
        // The row being filled is only closed when a child overflows, so the last row is added
        // here after the loop.
        rows += FlowRowLine(placeables, horizontalSpacingPx)

        // Width always takes maxWidth so alignment has the whole span to work in; height is the
        // sum of row heights plus one gap between each pair of rows, capped at maxHeight.
        val layoutWidth = constraints.maxWidth
        val layoutHeight =
            (rows.sumOf { it.height } + (rows.size - 1) * verticalSpacingPx)
                .coerceAtMost(constraints.maxHeight)

        return layout(layoutWidth, layoutHeight) {
            var yPosition = 0

            for (row in rows) {
                val rowWidth = row.placeables.sumOf { it.width } +
                    (row.placeables.size - 1) * horizontalSpacingPx
                // The row width counts children plus the gaps between them; for example, a 200px
                // row centred in 300px starts at x 50, and layoutDirection decides which side
                // start and end mean.
                var xPosition = alignment.align(rowWidth, layoutWidth, layoutDirection)

                for (placeable in row.placeables) {
                    placeable.place(xPosition, yPosition)
                    xPosition += placeable.width + horizontalSpacingPx
                }

                yPosition += row.height + verticalSpacingPx
            }
        }
    }
}
