package app.progress.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The weight chart's drawing: the base line ([gridColor]) at [chartHeight], the area under the
 * weights ([fillColor]) and their line ([lineColor]) through [points], revealed from the left as
 * [progress] goes from 0 to 1, with a dot on the highlighted weight (the first when
 * [highlightFirst], else the second) and on the last one.
 */
class WeightChartDrawer(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val chartWidth: Float,
    private val horizontalPaddingPx: Float,
    private val lineColor: Color,
    private val highlightFirst: Boolean,
    private val points: List<Offset>,
    private val chartHeight: Float,
    private val gridColor: Color,
    private val fillColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawLine(gridColor, Offset(horizontalPaddingPx, chartHeight), Offset(chartWidth - horizontalPaddingPx, chartHeight), 1f)
        if (points.isEmpty()) return
        val line = app.chart.linePath(points)
        val area = app.chart.areaUnder(line, points, chartHeight)
        clipRect(right = chartWidth * progress.value) {
            drawPath(area, fillColor)
            drawPath(line, lineColor, style = Stroke(width = 3.dp.toPx()))
        }
        val highlighted = if (highlightFirst || points.size < 2) points[0] else points[1]
        drawCircle(lineColor, 5.dp.toPx(), highlighted)
        drawCircle(lineColor, 5.dp.toPx(), points.last())
    }
}

/** Places a label centred above a chart point, 8 px over it. */
private fun MeasureScope.placeAbove(measurable: Measurable, constraints: Constraints, point: Offset?): MeasureResult {
    val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
    return layout(placeable.width, placeable.height) {
        if (point != null) placeable.place((point.x - placeable.width / 2f).roundToInt(), (point.y - placeable.height - 8).roundToInt())
    }
}

/** The label of the highlighted weight: above the first point when [highlightFirst], else above the second. */
class FirstLabelPlacement(private val highlightFirst: Boolean, private val points: List<Offset>) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult =
        scope.placeAbove(measurable, constraints, if (highlightFirst || points.size < 2) points.firstOrNull() else points[1])
}

/** A label above one of the chart's points: the first for [kind] 0, else the last. */
class PointLabelPlacement(private val points: List<Offset>, private val kind: Int) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult =
        scope.placeAbove(measurable, constraints, if (kind == 0) points.firstOrNull() else points.lastOrNull())
}
