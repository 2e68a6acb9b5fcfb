/*
 * Draws a bar chart into a DrawScope. It first scales the Y axis from the entries, then draws
 * dashed grid lines with value labels, then places rounded bars along an X axis of epoch days. The
 * X mapping comes from a SwipeInterpolator built at each call from the animated range start and
 * end, and the whole bar layer is shifted by the swipe offset. Animatable fields are read at draw
 * time, so bar heights, the horizontal shift and label alpha follow whatever those animations hold
 * when invoked. The selection state dims unselected bars and supplies the date handed to
 * drawXAxisLabels.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.graph.valueToY
import app.progressdata.ChartViewMode
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt

/**
 * Each call reads the current values of its Animatable fields, so one instance produces the frame
 * for whatever those animations hold at that moment without being rebuilt.
 */
internal class BarChartDrawer(
    val paddingStart: Float,
    val paddingEnd: Float,
    val paddingTop: Float,
    val paddingBottom: Float,
    val barChartData: LineChartData,
    val filterToVisibleRange: Boolean,
    val stacked: Boolean,
    val showGridLines: Boolean,
    val gridLineCount: Int,
    val gridColor: Color,
    val textMeasurer: TextMeasurer,
    val labelColor: Color,
    val labelBackground: TextUnit,
    val animatableRangeStart: Animatable<Float, AnimationVector1D>,
    val animatableRangeEnd: Animatable<Float, AnimationVector1D>,
    val timeUnit: ChartViewMode,
    val visibleStartDate: LocalDate,
    val visibleEndDate: LocalDate,
    val animationProgress: Float,
    val swipeOffsetXPx: Animatable<Float, AnimationVector1D>,
    val selectedBarState: ChartSelectionState,
    val clipToVisibleRange: Boolean,
    val defaultDate: LocalDate,
    val highlightedBars: List<PrecomputedLabel>?,
    val xAxisLabelsAlpha: Animatable<Float, AnimationVector1D>,
    val useDefaultDate: Boolean,
    val yAxisAnimationProgress: Animatable<Float, AnimationVector1D>,
    val highlightColor: Color,
    val barColor: Color,
    val indicatorStyle: Dp?
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The plot area is the canvas minus the four paddings, and all Y positions below are
            // computed within canvasHeight.
            val canvasWidth = size.width - paddingStart - paddingEnd
            val canvasHeight = size.height - paddingTop - paddingBottom

            // With no horizontal room nothing is drawn at all, including the grid and labels.
            if (canvasWidth <= 0f) return

            // The filtered list only sets the Y scale, and the date bounds are inclusive at both
            // ends. If no entry falls in the window, the scale falls back to all entries rather
            // than to the empty-list defaults.
            val entries = if (filterToVisibleRange) {
                barChartData.entries.filter { entry ->
                    !entry.date.isBefore(visibleStartDate) && !entry.date.isAfter(visibleEndDate)
                }.ifEmpty {
                    barChartData.entries
                }
            } else {
                barChartData.entries
            }

            // An empty entry list gives a minimum of 0 and a maximum of 1, so the axis still has a
            // range.
            val dataMinY: Number = entries.minOfOrNull { it.value } ?: 0f

            // When stacked, the axis must also fit each entry's target value.
            val dataMaxY: Number = if (stacked) {
                // Entries without a targetValue fall back to their own value, so maxTarget is
                // never below maxNormal for such entries.
                val maxNormal = entries.maxOfOrNull { it.value } ?: 1.0
                val maxTarget = entries.maxOfOrNull { it.targetValue?.toDouble() ?: it.value } ?: 1.0
                maxOf(maxNormal, maxTarget)
            } else {
                entries.maxOfOrNull { it.value } ?: 1f
            }

            // The minimum is lowered by 10% and the maximum raised by 10%. For values from 20 to
            // 50 this gives a minimum of 18, a maximum of 55 and a range of 37.
            val minY = dataMinY.toFloat() * (1f - 0.10f)
            // A negative minimum is clamped to 0, so the baseline never goes below zero.
            val minYAboveZero = if (minY < 0f) 0f else minY
            val maxY = dataMaxY.toFloat() * (1f + 0.10f)
            val yRange = maxY - minYAboveZero
            // A flat data set, such as all zeros, gives a range of 0, which is raised to 0.1 to
            // keep the divisions in valueToY and the grid step finite.
            val yRangeFinal = if (yRange < 0.1f) 0.1f else yRange

            // At least two lines are needed because the step divides by gridLineCount - 1.
            if (showGridLines && gridLineCount > 1) {
                // With a range of 37 from 18 and five lines, the step is 9.25, giving lines at 18,
                // 27.25, 36.5, 45.75 and 55.
                val step = yRangeFinal / (gridLineCount - 1)
                // The dash pattern is 10 px on and 10 px off. It is created once and shared by all
                // grid lines.
                val dashPathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

                for (i in 0 until gridLineCount) {
                    val value = i * step + minYAboveZero
                    // When the baseline is 0, the bottom line and its "0" label are skipped,
                    // because their value is below 0.1.
                    if (value < 0.1f) continue
                    val yPos = valueToY(
                        minYAboveZero,
                        maxY,
                        yRangeFinal,
                        canvasHeight,
                        value
                    )

                    drawLine(
                        color = gridColor,
                        start = Offset(paddingStart, yPos),
                        end = Offset(size.width - paddingEnd, yPos),
                        strokeWidth = 1.dp.toPx(),
                        pathEffect = dashPathEffect
                    )

                    // Y-axis labels
                    val labelText = value.roundToInt().toString()
                    // The font size comes from labelBackground, and each label is measured
                    // separately because its width sets its x position.
                    val textLayout = textMeasurer.measure(
                        labelText,
                        TextStyle(
                            color = labelColor,
                            fontSize = labelBackground,
                            fontFamily = FontFamily(Font(2131296258)),
                            textAlign = TextAlign.End
                        )
                    )

                    val labelXPadding = 4.dp.toPx()
                    // The right edge of each label sits 4 dp left of the plot's start, inside the
                    // start padding.
                    val labelX = paddingStart - textLayout.size.width - labelXPadding
                    // Center labels on the grid lines
                    val labelY = yPos - textLayout.size.height / 2

                    drawText(
                        textLayout,
                        topLeft = Offset(labelX, labelY)
                    )
                }
            }

            // Visible range of epoch days
            val startValue = animatableRangeStart.value
            val endValue = animatableRangeEnd.value
            var valueRange = endValue - startValue
            // A zero or reversed range is passed on as 1.
            if (valueRange < 1f) valueRange = 1f

            val barWidth: Float
            val getDateOffset: (Float) -> Float

            // Ordinal 0 is the day view and 1 the month view; any other view mode throws.
            when (timeUnit.ordinal) {
                0 -> {
                    // Day view
                    val visibleDays = ChronoUnit.DAYS.between(visibleStartDate, visibleEndDate) + 1f
                    val dayWidth = canvasWidth / visibleDays
                    // animationProgress is clamped to 0.1..1 of the slot width, so with 100 px
                    // days a progress of 0 still draws 10 px bars and a progress of 0.6 draws 60
                    // px bars.
                    barWidth = animationProgress.coerceIn(0.1f, 1f) * dayWidth
                    // For 700 px and 7 days, the first day's center is at paddingStart + 50 and
                    // the centers span 600 px. The month branch passes its arguments in a
                    // different order and ends with 1 instead of 0.
                    getDateOffset = SwipeInterpolator(
                        startValue,
                        valueRange,
                        dayWidth / 2f + paddingStart, // Start in center of first day
                        canvasWidth - dayWidth,       // Span between the first and last day centers
                        0
                    ) as (Float) -> Float
                }
                1 -> {
                    // Month view
                    val monthWidth = canvasWidth / 12f // Fixed 12 months
                    // Each month gets a fixed twelfth of the width; with a width of 600 px, a
                    // month slot is 50 px.
                    barWidth = animationProgress.coerceIn(0.1f, 1f) * monthWidth
                    getDateOffset = SwipeInterpolator(
                        paddingStart,
                        monthWidth,
                        startValue,
                        canvasWidth,
                        1
                    ) as (Float) -> Float
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // Shift the bars by the swipe offset and clip them to the plot area
            withTransform({ translate(left = swipeOffsetXPx.value) }) {
                val translateX = swipeOffsetXPx.value
                // The clip is moved against the translation so that it stays over the plot area on
                // screen. With an offset of 30, a local left edge of paddingStart - 30 lands at
                // paddingStart.
                clipRect(
                    left = paddingStart - translateX,
                    top = 0f,
                    right = size.width - paddingEnd - translateX,
                    bottom = size.height
                ) {
                    // This loops over the unfiltered entries, so index lines up with
                    // selectedBarState.getSelectedIndex().
                    barChartData.entries.forEachIndexed { index, entry ->
                        if (useDefaultDate &&
                            (entry.date.isBefore(visibleStartDate) || entry.date.isAfter(visibleEndDate))
                        ) {
                            // Only with useDefaultDate are entries outside the visible dates
                            // skipped; otherwise, dates outside the window are left to the clip.
                            return@forEachIndexed
                        }
                        val centerX = getDateOffset(entry.date.toEpochDay().toFloat())
                        val halfWidth = barWidth / 2
                        val left = centerX - halfWidth
                        val right = centerX + halfWidth
                        // Bars entirely off the canvas after the shift are skipped, while bars
                        // that are partly visible are still trimmed by the clip.
                        if (right + translateX < 0f || left + translateX > size.width) {
                            return@forEachIndexed
                        }
                        // The height grows from the baseline with yAxisAnimationProgress: with a
                        // baseline of 18, a value of 50 and a progress of 0.5, the top is placed
                        // at 34.
                        val top = valueToY(
                            minYAboveZero,
                            maxY,
                            yRangeFinal,
                            canvasHeight,
                            minYAboveZero + (entry.value.toFloat() - minYAboveZero) * yAxisAnimationProgress.value
                        )
                        // All bars share the baseline, whose position does not depend on the
                        // entry.
                        val bottom = valueToY(minYAboveZero, maxY, yRangeFinal, canvasHeight, minYAboveZero)

                        // A null or false valueIsInRange both give barColor.
                        var color = if (entry.valueIsInRange == true) highlightColor else barColor
                        // Dim every bar except the selected one while a selection exists
                        if (selectedBarState.getSelectedIndex() != index && selectedBarState.getSelectedIndex() != -1) {
                            // The alpha is set to 0.3, not multiplied, and an index of -1 means
                            // nothing is selected, so no bar is dimmed.
                            color = color.copy(alpha = 0.3f)
                        }

                        // Without indicatorStyle, the radius is half the bar width, which rounds
                        // the top into a semicircle.
                        val cornerRadius = indicatorStyle?.toPx() ?: (barWidth / 2f)
                        val topCorner = CornerRadius(cornerRadius, cornerRadius)
                        val path = Path()
                        // Only the two top corners are rounded; the bottom corners stay square
                        // against the baseline.
                        path.addRoundRect(
                            RoundRect(
                                left,
                                top,
                                right,
                                bottom,
                                topCorner,
                                topCorner,
                                CornerRadius.Zero,
                                CornerRadius.Zero
                            )
                        )
                        drawPath(path, color)
                    }
                }

                // Date of the selected bar, or the fallback date when nothing is selected
                val selectedDate = barChartData.entries.getOrNull(selectedBarState.getSelectedIndex())?.date
                    ?: if (clipToVisibleRange) defaultDate else null

                // The labels are drawn inside the translation but outside the clip, so they move
                // with the swipe but are not cut at the plot edges. A null highlightedBars list
                // draws no labels from that list.
                drawXAxisLabels(
                    this,
                    highlightedBars ?: emptyList(),
                    selectedDate?.toEpochDay(),
                    paddingTop,
                    getDateOffset,
                    xAxisLabelsAlpha.value
                )
            }
        }
    }
}
