package P0

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * The placement of app/actions2/FlowRowMeasurePolicy: each row's placeables left to right,
 * [horizontalSpacing] dp apart, at the row's vertical offset. The policy puts each new row at the
 * front of [rows], so the rows are read back to front against [rowPositions].
 */
class c_2(
    private val rows: List<Any?>,
    private val measureScope: MeasureScope,
    private val horizontalSpacing: Float,
    private val width: Int,
    private val rowPositions: List<Int>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val spacing = with(measureScope) { androidx.compose.ui.unit.Dp(horizontalSpacing).roundToPx() }
        for (index in rowPositions.indices) {
            @Suppress("UNCHECKED_CAST")
            val row = rows[rows.size - 1 - index] as List<Placeable>
            var x = 0
            for (placeable in row) {
                with(scope) { placeable.place(x, rowPositions[index]) }
                x += placeable.width + spacing
            }
        }
    }
}
