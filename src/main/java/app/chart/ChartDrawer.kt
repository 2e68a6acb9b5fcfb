package app.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect

/**
 * The progress line chart's drawing: the axis at [baseline], the area under [points] and the line
 * through them, revealed from the left as [reveal]'s value (0..1) grows.
 */
class ChartDrawer(
    private val reveal: f0.d_2,
    private val edgePadding: Float,
    private val width: Float,
    private val axisColor: Color,
    private val points: List<Offset>,
    private val baseline: Float,
    private val lineColor: Color,
    private val areaColor: Color,
    private val topInset: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawLine(axisColor, Offset(edgePadding, baseline), Offset(width - edgePadding, baseline), 1f)
        if (points.isEmpty()) return@with
        val line = linePath(points)
        val area = areaUnder(line, points, baseline)
        val fraction = ((reveal.value as? Number)?.toFloat() ?: 1f).coerceIn(0f, 1f)
        clipRect(right = edgePadding + (width - edgePadding * 2) * fraction + 1f, top = topInset - 10f) {
            drawPath(area, areaColor)
            drawPath(line, lineColor, style = Stroke(width = 3f))
        }
    }
}

/** The line through [points], in order. */
fun linePath(points: List<Offset>): Path =
    Path().apply { points.forEachIndexed { i, p -> if (i == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y) } }

/** The area between [line] (through [points]) and the horizontal at [baseline]. */
fun areaUnder(line: Path, points: List<Offset>, baseline: Float): Path = Path().apply {
    addPath(line)
    lineTo(points.last().x, baseline)
    lineTo(points.first().x, baseline)
    close()
}
