package app.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Offset of a chart value label: above the point [index] (0 the first, else the last) of [points]. */
class LabelPlacement(private val points: List<Offset>, private val index: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val point = if (index == 0) points.first() else points.last()
        val above = with(density) { 24.dp.toPx() }
        return IntOffset(if (index == 0) point.x.roundToInt() else 0, (point.y - above).roundToInt())
    }
}
