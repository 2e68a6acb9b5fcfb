/*
 * Lays children out left to right and wraps to a new row when the next child would pass the
 * maximum width. It sizes the result from the widest row and the stacked row heights. measure
 * passes the packed constraints to c, which measures each child once and groups the placeables
 * into rows through the local flushRow closure, recording each row's height and top offset. The
 * row lists, the horizontal spacing, the final width and the offsets then go to c_2, which places
 * the children.
 */
package app.actions2

import P0.c_2
import E1.d
import E1.e
import E1.w
import e2.h
import e2.i
import e2.j
import e2.y0
import e2.a
import androidx.compose.ui.layout.MeasurePolicy

class FlowRowMeasurePolicy(
    @JvmField val horizontalSpacing: Float,
    @JvmField val verticalSpacing: Float,
) : MeasurePolicy {
    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurables: List<androidx.compose.ui.layout.Measurable>,
        constraints: androidx.compose.ui.unit.Constraints,
    ): androidx.compose.ui.layout.MeasureResult = c(this, measurables, constraints.a)

    fun c(
        measureScope: androidx.compose.ui.layout.MeasureScope,
        measurables: List<*>,
        constraints: Long,
    ): androidx.compose.ui.layout.MeasureResult {
        val placeableRows = ArrayList<Any?>()
        val rowHeights = ArrayList<Int>()
        val rowPositions = ArrayList<Int>()
        var widestRowWidth = 0
        var totalHeight = 0
        val rowPlaceables = ArrayList<Any?>()
        var currentRowWidth = 0
        var currentRowHeight = 0

        // Closes the current row: stores its placeables, height and vertical offset, then resets the row counters.
        fun flushRow() {
            // Vertical spacing goes only between rows, never above the first. With rows 30 and 20
            // px high and 8 px spacing, the offsets are 0 and 38 and totalHeight ends at 58.
            if (placeableRows.isNotEmpty()) {
                totalHeight += measureScope.y0(verticalSpacing)
            }
            placeableRows.add(0, Qj.o_2.t1(rowPlaceables))
            rowHeights.add(currentRowHeight)
            rowPositions.add(totalHeight)
            totalHeight += currentRowHeight
            widestRowWidth = maxOf(widestRowWidth, currentRowWidth)
            rowPlaceables.clear()
            currentRowWidth = 0
            currentRowHeight = 0
        }

        val size = measurables.size
        for (i in 0 until size) {
            // Every child is measured with the same incoming constraints, not with the space left
            // in the current row.
            val placeable = (measurables[i] as E1.S_2).w(constraints)
            val spacing = horizontalSpacing
            // Start a new row when the placeable no longer fits within the maximum width.
            if (rowPlaceables.isNotEmpty() &&
                currentRowWidth + measureScope.y0(spacing) + placeable.d > e2.a_2.h(constraints)
            ) {
                flushRow()
            }
            // Horizontal spacing is added only before the second and later items of a row, so a
            // row of 40 and 60 px items with 8 px spacing is 108 px wide.
            if (rowPlaceables.isNotEmpty()) {
                currentRowWidth += measureScope.y0(spacing)
            }
            rowPlaceables.add(placeable)
            currentRowWidth += placeable.d
            currentRowHeight = maxOf(currentRowHeight, placeable.e)
        }
        // Closes the last, partly filled row. With no measurables nothing is flushed and
        // totalHeight stays 0.
        if (rowPlaceables.isNotEmpty()) {
            flushRow()
        }
        // The reported size never drops below the values that j and i read from the constraints,
        // even when the rows are smaller.
        val width = maxOf(widestRowWidth, e2.a_2.j(constraints))
        val height = maxOf(totalHeight, e2.a_2.i(constraints))
        val placement = c_2(placeableRows, measureScope, horizontalSpacing, width, rowPositions)
        return measureScope.layout(width, height, emptyMap(), placement)
    }
}
