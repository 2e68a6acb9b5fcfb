/*
 * Draws a small weight-trend chart in three stacked parts: the latest value as text, a Canvas that
 * plots the line, and a row with the period's start and end labels. Theme colours are read once
 * and shared by the text and the drawing. All drawing happens inside the Canvas block, which
 * scales every value between the smallest and largest weight (goal included).
 */
package components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import kotlin.math.roundToInt

/**
 * The weight line of a period: [weights] in order as a line over the card's width, the goal weight
 * (when given) as a dashed line, the last weight with [unit] above the line, and the dates of the
 * first and last point ([startLabel], [endLabel]) below it. With fewer than two weights only the
 * texts show.
 */
@Composable
fun WeightChart(
    modifier: Modifier = Modifier,
    weights: List<Double>,
    startLabel: String,
    endLabel: String,
    goalWeight: Double?,
    unit: String,
) {
    // Colours are resolved here because colorResource is composable and cannot be called inside
    // the Canvas draw lambda.
    val lineColor = colorResource(R.color.colorAccent)
    val textColor = colorResource(R.color.colorFontSurfaceCards)
    val labelStyle = TextStyle(color = textColor, fontSize = 11.sp)
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        val last = weights.lastOrNull()
        if (last != null) {
            // The value is rounded to one decimal (72.46 becomes 724.6, then 725, then 72.5) and
            // the unit is appended with no space.
            BasicText(
                text = "${(last * 10).roundToInt() / 10.0}$unit",
                style = TextStyle(color = textColor, fontSize = 16.sp),
            )
        }
        Spacer(Modifier.height(6.dp))
        Canvas(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Adding the goal to the min/max values keeps the dashed line inside the canvas even
            // when the goal is outside every recorded weight.
            val values = if (goalWeight != null) weights + goalWeight else weights
            // At least two points are needed, so that the step's divisor (weights.size - 1) is
            // positive.
            if (weights.size < 2 || values.isEmpty()) return@Canvas
            val min = values.min()
            val max = values.max()
            // When all values are equal the span becomes 1.0, which avoids dividing by zero; every
            // point then maps to the bottom edge.
            val span = if (max - min == 0.0) 1.0 else max - min
            // The minimum maps to the bottom and the maximum to the top: with 70 and 80, 75 sits
            // at half the height.
            fun yOf(value: Double): Float = (size.height * (1 - (value - min) / span)).toFloat()
            // With a width of 300 px and 4 weights, points are 100 px apart and the last one lands
            // exactly at x = 300.
            val step = size.width / (weights.size - 1)
            if (goalWeight != null) {
                val y = yOf(goalWeight)
                drawLine(
                    color = textColor.copy(alpha = 0.4f),
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(6.dp.toPx(), 4.dp.toPx())),
                )
            }
            val path = Path()
            weights.forEachIndexed { index, value ->
                val x = index * step
                if (index == 0) path.moveTo(x, yOf(value)) else path.lineTo(x, yOf(value))
            }
            drawPath(path, color = lineColor, style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round))
            // The dot is placed at size.width because the last index times step equals the full
            // width.
            drawCircle(color = lineColor, radius = 3.dp.toPx(), center = Offset(size.width, yOf(weights.last())))
        }
        Spacer(Modifier.height(4.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Both labels take equal halves of the row, so the end label's right alignment puts it
            // at the far edge.
            BasicText(text = startLabel, style = labelStyle, modifier = Modifier.weight(1f))
            BasicText(text = endLabel, style = labelStyle.copy(textAlign = TextAlign.End), modifier = Modifier.weight(1f))
        }
    }
}
