/*
 * Draws one frame of a line chart into a DrawScope from precomputed chart state and live animation
 * values. Each frame maps entry dates to x using the animated start and end dates. It shifts every
 * y down by the unfinished part of the y-axis animation and slides the whole chart sideways by a
 * drag or swipe offset. Inside that shift it paints the current series as a filled spline and the
 * previous series as a plain spline. It then adds data points, selection markers, the
 * selected-point highlight and the x-axis labels.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import java.time.LocalDate
import app.chart.SelectionMarkerLine as BaseDialogFragment2

/**
 * The Animatable and state fields are read inside invoke, so each frame sees their current values
 * rather than those at construction.
 */
internal class LineChartDrawer(
    val chartState: ChartDrawingData?,
    val originX: Float,
    val paddingEnd: Float,
    val paddingTop: Float,
    val animatableStartDate: Animatable<Float, *>,
    val animatableEndDate: Animatable<Float, *>,
    val yAxisAnimationProgress: Animatable<Float, *>,
    val swipeOffsetXPx: Animatable<Float, *>,
    val isDragging: MutableState<Boolean>,
    val rawDragOffset: MutableFloatState,
    val lineChartData: LineChartData,
    val previousLineChartData: LineChartData?,
    val lineColor: Color,
    val gradientColor: Color,
    val pointColor: Color,
    val showAllPoints: Boolean,
    val pointRadius: Float,
    val selectionState: SelectedPointState,
    val showSelectionMarkers: Boolean,
    val indicatorStyle: BaseDialogFragment2,
    val labelColor: Color,
    val showSelectedDate: Boolean,
    val hasDefaultDate: Boolean,
    val defaultDate: LocalDate?,
    val ignoreMonth: Boolean,
    val xAxisLabelsAlpha: Animatable<Float, *>
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val state = this.chartState
        // Without computed chart state nothing is drawn, not even labels.
        if (state == null) {
            return
        }
        val dragOffset: Float
        val width = drawScope.size.width
        val height = drawScope.size.height
        // The plot area excludes originX on the left and paddingEnd on the right, but only
        // paddingTop vertically.
        val chartWidth = (width - this.originX) - this.paddingEnd
        val chartHeight = height - this.paddingTop
        val animatedMinDate = this.animatableStartDate.value
        var animatedDateRange = this.animatableEndDate.value - animatedMinDate
        // Clamped to at least one day so the x mapping never divides by zero or a negative span.
        // For example, start 200 and end 199.5 give 1, not -0.5.
        if (animatedDateRange < 1.0f) {
            animatedDateRange = 1.0f
        }
        // Progress 1 gives no offset, and progress 0 pushes every point down a full chartHeight.
        // With chartHeight 300 and progress 0.25 the offset is 225.
        val yOffset = chartHeight * (1.0f - this.yAxisAnimationProgress.value)
        // The two branches differ only in where the horizontal offset comes from: the live finger
        // offset while dragging, the animated swipe offset otherwise.
        if (this.isDragging.value) {
            dragOffset = this.rawDragOffset.floatValue
            // Clipping to the full size before translating keeps shifted content from painting
            // outside the drawing area.
            drawScope.clipRect(0.0f, 0.0f, width, height) {
                translate(left = dragOffset) {
                    // For the current series, x is the entry's position inside the animated date
                    // window. For example, start 100, range 10, chartWidth 200, originX 40 and
                    // epoch day 105 give 0.5 * 200 + 40 = 140. y comes from state.mainPoints at
                    // the same index, so mainPoints needs at least as many items as there are
                    // entries.
                    val mainChartPoints2 = lineChartData.entries.mapIndexedTo(ArrayList()) { index, entry ->
                        Offset(
                            (entry.date.toEpochDay() - animatedMinDate) / animatedDateRange * chartWidth + originX,
                            state.mainPoints[index].y + yOffset
                        )
                    }
                    // Despite its name, mainChartPoints holds the previous series and is null when
                    // there is no previous data. When previous data exists, state.extraPoints must
                    // be non-null with enough items, or the !! and indexing throw.
                    var extraChartPoints = previousLineChartData
                    val mainChartPoints: ArrayList<Offset>?
                    if (extraChartPoints != null) {
                        mainChartPoints = extraChartPoints.entries.mapIndexedTo(ArrayList()) { index, entry ->
                            Offset(
                                (entry.date.toEpochDay() - animatedMinDate) / animatedDateRange * chartWidth + originX,
                                state.extraPoints!![index].y + yOffset
                            )
                        }
                    } else {
                        mainChartPoints = null
                    }
                    val strokeStyle = Stroke(width = 3.0f, cap = StrokeCap.Round, join = StrokeJoin.Round)
                    // Only the current series gets the gradient fill, running from gradientColor
                    // to its fully transparent copy.
                    drawSplineChart(
                        drawScope,
                        mainChartPoints2,
                        lineColor,
                        listOf(
                            gradientColor,
                            gradientColor.copy(alpha = 0.0f)
                        ),
                        chartHeight
                    )
                    // The previous series is stroked as a round-capped, 3-wide spline with no
                    // fill, and only when it has two or more points.
                    if (mainChartPoints != null && mainChartPoints.size >= 2) {
                        drawScope.drawPath(createSplinePath(mainChartPoints), pointColor, style = strokeStyle)
                    }
                    val selectedPointIndex = selectionState.selectedIndexValue
                    // With showAllPoints off, only the first current point is passed, or an empty
                    // list when there are no entries. The selected index is passed either way.
                    if (!showAllPoints) {
                        val pointsToDraw = ArrayList<Offset>()
                        val mainPoint = mainChartPoints2.firstOrNull()
                        if (mainPoint != null) {
                            pointsToDraw.add(mainPoint)
                        }
                        drawDataPoints(drawScope, pointsToDraw, lineColor, pointRadius, selectedPointIndex)
                    } else {
                        drawDataPoints(drawScope, mainChartPoints2, lineColor, pointRadius, selectedPointIndex)
                    }
                    if (showSelectionMarkers && mainChartPoints != null) {
                        for ((index, item) in mainChartPoints.withIndex()) {
                            // Markers sit on the previous series. The one at the selected index
                            // grows to pointRadius + 6, for example 11 for radius 5, and the rest
                            // stay at 8.
                            val radius = if (index == selectedPointIndex) pointRadius + 6.0f else 8.0f
                            drawScope.drawCircle(pointColor, radius, item)
                        }
                    }
                    // A value of -1 means nothing is selected. Otherwise drawSelectedPoint
                    // receives both series, and the previous one may be null.
                    if (selectionState.selectedIndexValue != -1) {
                        drawSelectedPoint(drawScope, selectionState.selectedIndexValue, mainChartPoints2, mainChartPoints, indicatorStyle, chartHeight, lineColor, labelColor)
                    }
                    if (showSelectedDate) {
                        // An index of -1 or past the end gives null here, so the label highlight
                        // falls back to defaultDate when hasDefaultDate is set. defaultDate itself
                        // may also be null.
                        var dateToShow = lineChartData.entries.getOrNull(selectionState.selectedIndexValue)?.date
                        if (dateToShow == null && hasDefaultDate) {
                            dateToShow = defaultDate
                        }
                        val xAxisLabels = state.xAxisLabels
                        var highlightX: Long? = null
                        if (dateToShow != null) {
                            // With ignoreMonth, the highlight is the first label in the same month
                            // and year, or null if there is none. Otherwise it is the exact epoch
                            // day, which may match no label.
                            highlightX = if (ignoreMonth) {
                                // Highlight the label that falls in the same month and year
                                xAxisLabels.firstOrNull { label ->
                                    val labelDate = LocalDate.ofEpochDay(label.epochDay)
                                    labelDate.month == dateToShow.month && labelDate.year == dateToShow.year
                                }?.epochDay
                            } else {
                                dateToShow.toEpochDay()
                            }
                        }
                        // Labels use the same animated window as the points, so they move with the
                        // chart during the date animation.
                        val labelArea = DateAxisScale(animatedMinDate, animatedDateRange, originX, chartWidth)
                        drawXAxisLabels(drawScope, xAxisLabels, highlightX, paddingTop, labelArea, xAxisLabelsAlpha.value)
                    }
                }
            }
            // Returning here keeps the non-dragging copy below from drawing the chart a second
            // time.
            return
        }
        // From here the drawing repeats the dragging branch step for step, so a change to one copy
        // needs the same change in the other.
        dragOffset = this.swipeOffsetXPx.value
        drawScope.clipRect(0.0f, 0.0f, width, height) {
            translate(left = dragOffset) {
                val mainChartPoints2 = lineChartData.entries.mapIndexedTo(ArrayList()) { index, entry ->
                    Offset(
                        (entry.date.toEpochDay() - animatedMinDate) / animatedDateRange * chartWidth + originX,
                        state.mainPoints[index].y + yOffset
                    )
                }
                var extraChartPoints = previousLineChartData
                val mainChartPoints: ArrayList<Offset>?
                if (extraChartPoints != null) {
                    // The same rule holds here: a non-null previous series needs a non-null
                    // state.extraPoints at least as long.
                    mainChartPoints = extraChartPoints.entries.mapIndexedTo(ArrayList()) { index, entry ->
                        Offset(
                            (entry.date.toEpochDay() - animatedMinDate) / animatedDateRange * chartWidth + originX,
                            state.extraPoints!![index].y + yOffset
                        )
                    }
                } else {
                    mainChartPoints = null
                }
                val strokeStyle = Stroke(width = 3.0f, cap = StrokeCap.Round, join = StrokeJoin.Round)
                drawSplineChart(
                    drawScope,
                    mainChartPoints2,
                    lineColor,
                    listOf(
                        gradientColor,
                        gradientColor.copy(alpha = 0.0f)
                    ),
                    chartHeight
                )
                if (mainChartPoints != null && mainChartPoints.size >= 2) {
                    drawScope.drawPath(createSplinePath(mainChartPoints), pointColor, style = strokeStyle)
                }
                val selectedPointIndex = selectionState.selectedIndexValue
                if (!showAllPoints) {
                    val pointsToDraw = ArrayList<Offset>()
                    val mainPoint = mainChartPoints2.firstOrNull()
                    if (mainPoint != null) {
                        pointsToDraw.add(mainPoint)
                    }
                    drawDataPoints(drawScope, pointsToDraw, lineColor, pointRadius, selectedPointIndex)
                } else {
                    drawDataPoints(drawScope, mainChartPoints2, lineColor, pointRadius, selectedPointIndex)
                }
                if (showSelectionMarkers && mainChartPoints != null) {
                    for ((index, item) in mainChartPoints.withIndex()) {
                        val radius = if (index == selectedPointIndex) pointRadius + 6.0f else 8.0f
                        drawScope.drawCircle(pointColor, radius, item)
                    }
                }
                if (selectionState.selectedIndexValue != -1) {
                    drawSelectedPoint(drawScope, selectionState.selectedIndexValue, mainChartPoints2, mainChartPoints, indicatorStyle, chartHeight, lineColor, labelColor)
                }
                if (showSelectedDate) {
                    var dateToShow = lineChartData.entries.getOrNull(selectionState.selectedIndexValue)?.date
                    if (dateToShow == null && hasDefaultDate) {
                        dateToShow = defaultDate
                    }
                    val xAxisLabels = state.xAxisLabels
                    var highlightX: Long? = null
                    if (dateToShow != null) {
                        highlightX = if (ignoreMonth) {
                            // Highlight the label that falls in the same month and year
                            xAxisLabels.firstOrNull { label ->
                                val labelDate = LocalDate.ofEpochDay(label.epochDay)
                                labelDate.month == dateToShow.month && labelDate.year == dateToShow.year
                            }?.epochDay
                        } else {
                            dateToShow.toEpochDay()
                        }
                    }
                    val labelArea = DateAxisScale(animatedMinDate, animatedDateRange, originX, chartWidth)
                    // xAxisLabelsAlpha is read each frame, so the labels fade with that animation
                    // independently of the points.
                    drawXAxisLabels(drawScope, xAxisLabels, highlightX, paddingTop, labelArea, xAxisLabelsAlpha.value)
                }
            }
        }
    }
}
