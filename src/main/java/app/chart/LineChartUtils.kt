/*
 * Draws an interactive date-based spline line chart on a Compose Canvas, with an optional
 * comparison series, x-axis day or month labels, data points and a selection marker. drawLineChart
 * builds normalized y positions and measured label layouts in a remembered block that reruns only
 * when its inputs change. On every frame it maps epoch days to x through an animated visible day
 * range plus a swipe shift. Swipe, long-press scrub and tap handlers share one SelectedPointState
 * and use findNearestIndex to turn a touch x into an entry index. Drawing is split across
 * createSplinePath, drawSplineChart, drawDataPoints, drawSelectedPoint and drawXAxisLabels, while
 * monthMidpoints and evenlySpacedDates choose the label dates.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.progressdata.ChartViewMode as DateRangePreset
import app.chart.SelectionMarkerLine as ChartViewMode
import app.ui.actions2.StringResources.monthName
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Converted to pixels inside drawLineChart and used as the minimum horizontal drag distance that
 * counts as a swipe.
 */
val defaultSpacing: Dp = 60.dp

/**
 * Composable that renders lineChartData between visibleStartDate and visibleEndDate, reports
 * picked points through onSelect and reports swipe distance through onSwipe. Y coordinates and
 * label layouts are computed once per input change, while x coordinates are computed per frame so
 * range animation and dragging never redo that work. Selection lives in a remembered
 * SelectedPointState that gestures write and the Canvas reads.
 */
@Composable
fun drawLineChart(
    modifier: Modifier,
    lineChartData: LineChartData,
    startPadding: Dp,
    endPadding: Dp,
    xAxisLabelHeight: Dp = 40.dp,
    showFill: Boolean = true,
    showPoints: Boolean,
    onSelect: ((LocalDate, Float) -> Unit)? = null,
    comparisonData: LineChartData? = null,
    showSelectionMarkers: Boolean = false,
    viewMode: ChartViewMode = ChartViewMode.FULL,
    isInteractive: Boolean = true,
    labelMode: XAxisLabelMode = XAxisLabelMode.FIXED_STEPS,
    stepCount: Int? = null,
    stepDays: Int = 7,
    trimToData: Boolean = false,
    pointRadius: Dp = 4.dp,
    labelFontSize: TextUnit = 12.sp,
    endDate: LocalDate,
    visibleStartDate: LocalDate,
    visibleEndDate: LocalDate,
    isYearView: Boolean = false,
    animateOnChange: Boolean = false,
    widgetId: String,
    alignStartToPeriod: Boolean = false,
    onSwipe: ((Float) -> Unit)? = null,
    canSwipeForward: Boolean = true,
    canSwipeBack: Boolean = true,
    highlightToday: Boolean = false,
    animateLabels: Boolean = true,
    rangePreset: DateRangePreset? = null,
) {
    // Remembered so the selection survives recomposition. The effect below clears it whenever the
    // entries list changes, so a point picked in an old data set does not stay selected.
    val selectedPointState = remember { SelectedPointState() }
    val entries = lineChartData.entries
    LaunchedEffect(entries) {
        selectedPointState.date = null
        selectedPointState.value = null
    }

    val pointColor = colorResource(2131100510)
    val lineColor = colorResource(2131101770)
    val secondaryLineColor = colorResource(2131101765)
    val selectedLabelColor = colorResource(2131099898)
    val unselectedLabelColor = colorResource(2131101766)
    val highlightColor = colorResource(2131099898)

    val context = LocalContext.current
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()

    // reveal progress of the line
    val lineProgress = remember { Animatable(0f) }
    // Both start at the current visible range, so the first composition does not animate. The
    // Canvas reads their values, so a range change slides the chart instead of jumping.
    val animatedStartDay = remember { Animatable(visibleStartDate.toEpochDay().toFloat()) }
    val animatedEndDay = remember { Animatable(visibleEndDate.toEpochDay().toFloat()) }
    // Keyed on animateLabels. When label animation is off, the labels start fully opaque and are
    // never faded.
    val labelAlpha = remember(animateLabels) { Animatable(if (animateLabels) 0f else 1f) }

    // scroll offset in px, settles back to 0 after a swipe
    val scrollOffset = remember { Animatable(0f) }
    // Raw finger displacement in px during a horizontal drag. toRealX adds it to scrollOffset, so
    // the chart follows the finger.
    val dragOffset = remember { mutableFloatStateOf(0f) }

    // lock to prevent overlapping swipes
    val isAnimatingFling = remember { mutableStateOf(false) }
    // set while a long-press scrub is in progress
    val isDraggingSpline = remember { mutableStateOf(false) }

    // Read on every composition and used only to highlight today's label when highlightToday is
    // set.
    val now = LocalDate.now()
    val coroutineScope = rememberCoroutineScope()
    val hapticFeedback = LocalHapticFeedback.current

    // Remembered suspend lambda, passed below as the LaunchedEffect block, so the selection is
    // cleared whenever the visible range or labelMode changes.
    val resetSelection = remember<suspend CoroutineScope.() -> Unit>(selectedPointState, onSelect) {
        {
            selectedPointState.date = null
            selectedPointState.value = null
        }
    }
    LaunchedEffect(visibleStartDate, visibleEndDate, labelMode, block = resetSelection)
    // Both animations are launched in coroutineScope rather than awaited in turn, so start and end
    // move together. scrollOffset is then snapped to 0 at once, so leftover swipe shift does not
    // add to the new range.
    LaunchedEffect(visibleStartDate, visibleEndDate) {
        coroutineScope.launch { animatedStartDay.animateTo(visibleStartDate.toEpochDay().toFloat()) }
        coroutineScope.launch { animatedEndDay.animateTo(visibleEndDate.toEpochDay().toFloat()) }
        scrollOffset.snapTo(0f)
    }
    // Replays the label fade from transparent to opaque each time the view switches into or out of
    // year mode.
    LaunchedEffect(isYearView) {
        if (animateLabels) {
            coroutineScope.launch {
                labelAlpha.snapTo(0f)
                labelAlpha.animateTo(1f)
            }
        }
    }
    // The reveal restarts only when widgetId changes. lineProgress is the fraction of canvas width
    // left unclipped, so with animateOnChange off the line appears in full at once.
    LaunchedEffect(widgetId) {
        if (animateOnChange) {
            lineProgress.snapTo(0f)
            lineProgress.animateTo(1f)
        } else {
            lineProgress.snapTo(1f)
        }
    }

    val pointRadiusPx = with(density) { pointRadius.toPx() }
    val startPaddingPx = with(density) { startPadding.toPx() }
    val endPaddingPx = with(density) { endPadding.toPx() }
    val xAxisLabelHeightPx = with(density) { xAxisLabelHeight.toPx() }
    val defaultSpacingPx = with(density) { defaultSpacing.toPx() }

    // Written by onSizeChanged. It stays IntSize.Zero until the first layout, so the drawing data
    // below is null during the first composition.
    val chartSize = remember { mutableStateOf(IntSize.Zero) }

    // Produces y positions and measured labels but no x positions, because x depends on animated
    // and dragged values that change on every frame.
    val chartDrawingData = remember(
        lineChartData, comparisonData, chartSize.value, labelMode, stepCount, isYearView,
        selectedLabelColor, unselectedLabelColor, labelFontSize, visibleStartDate, visibleEndDate, rangePreset
    ) {
        val size = chartSize.value
        // With no entries or no layout yet the result is null, and the Canvas then draws nothing.
        if (entries.isEmpty() || size == IntSize.Zero) return@remember null

        var startDate: LocalDate
        // The start becomes the later of the earliest entry and visibleStartDate. With a step
        // count outside year view, it is also pulled forward to cover at most (stepCount - 1)
        // steps before endDate, for example 5 steps of 7 days gives 28 days back.
        if (trimToData) {
            startDate = entries.minOfOrNull { it.date } ?: visibleStartDate
            if (!startDate.isAfter(visibleStartDate)) startDate = visibleStartDate
            if (!isYearView && stepCount != null) {
                val stepStart = endDate.minusDays(((stepCount - 1) * stepDays).toLong())
                if (stepStart.isAfter(startDate)) startDate = stepStart
            }
        } else {
            // Without trimming, the chart starts on the first day of the earliest entry's month.
            startDate = entries.minOfOrNull { it.date }?.withDayOfMonth(1) ?: visibleStartDate
        }

        // The CUSTOM preset overrides every earlier choice. Otherwise alignStartToPeriod snaps the
        // start to January 1 in year view, or to the first of the month.
        if (rangePreset == DateRangePreset.CUSTOM) {
            startDate = visibleStartDate
        } else if (alignStartToPeriod) {
            startDate = if (isYearView) startDate.withDayOfYear(1) else startDate.withDayOfMonth(1)
        }
        val chartEnd = if (rangePreset == DateRangePreset.CUSTOM) visibleEndDate else endDate

        // An explicit stepCount wins. Otherwise a 30-day span with stepDays 7 gives round(4.29) +
        // 1 = 5 labels. For CUSTOM this is capped by how many 45dp slots fit: at width 300px and
        // 90px per slot only 3 fit, so min(5, 3) = 3. The count is never below 2.
        val labelCount = stepCount ?: run {
            val days = ChronoUnit.DAYS.between(startDate, chartEnd).coerceAtLeast(1L)
            val steps = (days.toDouble() / stepDays).roundToInt() + 1
            if (rangePreset == DateRangePreset.CUSTOM) {
                val minLabelWidthPx = with(density) { 45.dp.toPx() }
                val fittingLabels = (size.width / minLabelWidthPx).toInt()
                min(steps, fittingLabels.coerceAtLeast(2))
            } else {
                steps.coerceAtLeast(2)
            }
        }

        // Height of the plot area above the strip reserved for x-axis labels.
        val plotHeight = (size.height - xAxisLabelHeightPx).coerceAtLeast(0f)

        // precompute Y scale over both series
        val allEntries = entries + (comparisonData?.entries ?: emptyList())
        // Both series share one scale, so the comparison line lines up with the main line. Values
        // 50..100 give minY 45 and maxY 110, which is 10% padding on each side. minY is floored at
        // 0, and yRange is at least 0.1, so all-zero data does not divide by zero.
        val minValue = allEntries.minOfOrNull { it.value.toFloat() } ?: 0f
        val maxValue = allEntries.maxOfOrNull { it.value.toFloat() } ?: 1f
        val minY = (minValue * (1f - 0.1f)).coerceAtLeast(0f)
        val maxY = (1f + 0.1f) * maxValue
        val yRange = (maxY - minY).coerceAtLeast(0.1f)

        // spline points for drawing; x is placed at draw time
        val splinePts = entries.mapTo(ArrayList(entries.size)) { entry ->
            val clamped = entry.value.toFloat().coerceIn(minY, maxY)
            // Canvas y grows downward, so the fraction is inverted. With the scale above, value
            // 100 gives fraction 55/65 = 0.846 and y = 0.154 * plotHeight. Points keep entry
            // order, which the Canvas zip relies on.
            val fraction = if (yRange == 0f) 0f else (clamped - minY) / yRange
            Offset(0f, (1f - fraction) * plotHeight)
        }
        // The comparison series is mapped with the same scale. It stays null when there is no
        // comparison data.
        val extraPts = comparisonData?.let { data ->
            data.entries.mapTo(ArrayList(data.entries.size)) { entry ->
                val clamped = entry.value.toFloat().coerceIn(minY, maxY)
                val fraction = if (yRange == 0f) 0f else (clamped - minY) / yRange
                Offset(0f, (1f - fraction) * plotHeight)
            }
        }

        // 0: one label per day, 1: spaced labels
        val labelDates: List<LocalDate> = when (labelMode.ordinal) {
            // Ordinal 0 gives one label for every day from startDate to chartEnd inclusive.
            0 -> {
                val dayCount = ChronoUnit.DAYS.between(startDate, chartEnd).toInt()
                (0..dayCount).map { startDate.plusDays(it.toLong()) }
            }
            // Ordinal 1 gives one label per month in year view, otherwise labelCount dates spread
            // evenly with chartEnd always included.
            1 -> if (isYearView) {
                monthMidpoints(startDate, visibleEndDate, true)
            } else {
                evenlySpacedDates(startDate, chartEnd, labelCount)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // precomputed labels
        val dayFormatter = DateTimeFormatter.ofPattern("d")
        // Each label text is measured twice, once with the selected color and font and once with
        // the unselected ones. drawXAxisLabels then only picks a layout per frame and never
        // measures text.
        val precomputedLabels = labelDates.map { labelDate ->
            val text = if (isYearView) {
                // monthName takes a zero-based month index, hence monthValue - 1.
                monthName(labelDate.monthValue - 1, context)
            } else {
                labelDate.format(dayFormatter)
            }
            PrecomputedLabel(
                labelDate.toEpochDay(),
                textMeasurer.measure(
                    text,
                    TextStyle(
                        color = selectedLabelColor,
                        fontSize = labelFontSize,
                        fontFamily = FontFamily(Font(2131296257))
                    )
                ),
                textMeasurer.measure(
                    text,
                    TextStyle(
                        color = unselectedLabelColor,
                        fontSize = labelFontSize,
                        fontFamily = FontFamily(Font(2131296258))
                    )
                )
            )
        }

        if (entries.isNotEmpty()) ChartDrawingData(splinePts, extraPts, ArrayList(precomputedLabels)) else null
    }

    // Storing the new size triggers recomposition, which rebuilds chartDrawingData for the new
    // dimensions.
    val outerModifier = modifier.onSizeChanged { chartSize.value = it }

    // Gesture handlers are attached only when the chart is interactive, has drawing data and has
    // been laid out.
    val interactionModifier = if (isInteractive && chartDrawingData != null && chartSize.value != IntSize.Zero) {
        Modifier
            .pointerInput(onSwipe, isDraggingSpline.value) {
                // isDraggingSpline is a key, so starting a long-press scrub restarts this block,
                // which then returns at once. That removes swipe detection while scrubbing so
                // scrub motion never triggers a page swipe, and detection comes back when the
                // scrub ends.
                if (isDraggingSpline.value) return@pointerInput
                // On drag end, a swipe fires only if no settle animation is running, the direction
                // is allowed and the distance exceeds defaultSpacingPx. A positive offset means
                // the finger moved right, which counts as back. The selection is cleared before
                // the callback so it does not carry over to the new range.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        val offset = dragOffset.floatValue
                        val swipeAllowed = (offset > 0f && canSwipeBack) || (offset < 0f && canSwipeForward)
                        if (!isAnimatingFling.value && swipeAllowed && abs(offset) > defaultSpacingPx) {
                            selectedPointState.date = null
                            selectedPointState.value = null
                            onSwipe?.invoke(offset)
                        }
                        coroutineScope.launch {
                            isAnimatingFling.value = true
                            try {
                                // The drag offset moves into scrollOffset and dragOffset drops to
                                // 0 in the same step, so their sum in toRealX does not change and
                                // the chart does not jump before animating back to 0. The finally
                                // block releases the lock even if the animation is cancelled.
                                scrollOffset.snapTo(offset)
                                dragOffset.floatValue = 0f
                                scrollOffset.animateTo(0f)
                            } finally {
                                isAnimatingFling.value = false
                            }
                        }
                    },
                    onDragCancel = { dragOffset.floatValue = 0f },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        dragOffset.floatValue += dragAmount
                    }
                )
            }
            .pointerInput(entries, visibleStartDate, visibleEndDate, chartSize.value, rangePreset) {
                // Long-press scrub selects the nearest entry with a LongPress haptic. While the
                // finger moves, the selection, haptic tick and onSelect update only when the
                // nearest entry's date changes, so each new point ticks once. The lookup uses the
                // target visible dates, not the animated range or swipe shift.
                detectDragGesturesAfterLongPress(
                    onDragStart = { position ->
                        isDraggingSpline.value = true
                        val index = findNearestIndex(
                            position, chartSize.value, startPaddingPx, endPaddingPx, lineChartData.entries,
                            visibleStartDate.toEpochDay().toFloat(), visibleEndDate.toEpochDay().toFloat()
                        )
                        if (index >= 0) {
                            val entry = lineChartData.entries[index]
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            selectedPointState.date = entry.date
                            selectedPointState.value = entry.value.toFloat()
                            onSelect?.invoke(entry.date, entry.value.toFloat())
                        }
                    },
                    onDragEnd = { isDraggingSpline.value = false },
                    onDragCancel = { isDraggingSpline.value = false },
                    onDrag = { change, _ ->
                        change.consume()
                        val index = findNearestIndex(
                            change.position, chartSize.value, startPaddingPx, endPaddingPx, lineChartData.entries,
                            visibleStartDate.toEpochDay().toFloat(), visibleEndDate.toEpochDay().toFloat()
                        )
                        if (index >= 0 && lineChartData.entries[index].date != selectedPointState.date) {
                            val entry = lineChartData.entries[index]
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            selectedPointState.date = entry.date
                            selectedPointState.value = entry.value.toFloat()
                            onSelect?.invoke(entry.date, entry.value.toFloat())
                        }
                    }
                )
            }
            .pointerInput(entries, visibleStartDate, visibleEndDate, chartSize.value, rangePreset) {
                // A tap selects the nearest entry and calls onSelect every time, even when that
                // entry is already selected.
                detectTapGestures { tapPosition ->
                    val index = findNearestIndex(
                        tapPosition, chartSize.value, startPaddingPx, endPaddingPx, lineChartData.entries,
                        visibleStartDate.toEpochDay().toFloat(), visibleEndDate.toEpochDay().toFloat()
                    )
                    if (index >= 0) {
                        val entry = lineChartData.entries[index]
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        selectedPointState.date = entry.date
                        selectedPointState.value = entry.value.toFloat()
                        onSelect?.invoke(entry.date, entry.value.toFloat())
                    }
                }
            }
    } else {
        Modifier
    }

    Canvas(outerModifier.then(interactionModifier)) {
        // Nothing is drawn until the remembered drawing data exists.
        val drawingData = chartDrawingData ?: return@Canvas
        val plotWidth = (size.width - startPaddingPx - endPaddingPx).coerceAtLeast(0f)
        val startDay = animatedStartDay.value
        // daySpan is at least 1 to avoid dividing by zero. Example: startDay 100, endDay 130,
        // plotWidth 300, startPaddingPx 20 and no shift place day 115 at 20 + 15/30 * 300 = 170.
        val daySpan = (animatedEndDay.value - startDay).coerceAtLeast(1f)
        val shift = scrollOffset.value + dragOffset.floatValue
        val toRealX: (Float) -> Float = { epochDay ->
            startPaddingPx + (epochDay - startDay) / daySpan * plotWidth + shift
        }
        // Bottom of the plot area and top of the label strip. Fills and the dashed marker line end
        // here.
        val zeroY = size.height - xAxisLabelHeightPx

        // Precomputed y values are paired with entry dates by index. If lengths differ, zip stops
        // at the shorter list.
        val linePoints = ArrayList(drawingData.mainPoints.zip(lineChartData.entries) { point, entry ->
            Offset(toRealX(entry.date.toEpochDay().toFloat()), point.y)
        })
        // Comparison points exist only when both the precomputed y values and the comparison data
        // are present.
        val comparisonPoints = drawingData.extraPoints?.let { points ->
            comparisonData?.let { data ->
                ArrayList(points.zip(data.entries) { point, entry ->
                    Offset(toRealX(entry.date.toEpochDay().toFloat()), point.y)
                })
            }
        }

        // -1 when nothing is selected or when the selected date is not among the current entries.
        val selectedIndex = selectedPointState.date?.let { date ->
            lineChartData.entries.indexOfFirst { it.date == date }
        } ?: -1
        // When fill is off, both stops are transparent, so the fill path is still drawn but
        // invisible.
        val fillColors = if (showFill) {
            listOf(lineColor.copy(alpha = 0.3f), Color.Transparent)
        } else {
            listOf(Color.Transparent, Color.Transparent)
        }

        // Only the series and points are clipped to the reveal fraction, while the marker and
        // labels are drawn outside the clip. The comparison line goes first and has no fill, so
        // the main line lies on top of it.
        clipRect(right = size.width * lineProgress.value) {
            if (comparisonPoints != null) {
                drawSplineChart(this, comparisonPoints, secondaryLineColor, listOf(Color.Transparent, Color.Transparent), zeroY)
            }
            drawSplineChart(this, linePoints, lineColor, fillColors, zeroY)
            if (showPoints) {
                drawDataPoints(this, linePoints, pointColor, pointRadiusPx, selectedIndex)
            }
        }

        if (showSelectionMarkers && selectedIndex >= 0) {
            drawSelectedPoint(this, selectedIndex, linePoints, comparisonPoints, viewMode, zeroY, lineColor, highlightColor)
        }

        // No label is highlighted in year view. Otherwise the selected date takes precedence over
        // today.
        val highlightedDay = if (isYearView) {
            null
        } else {
            selectedPointState.date?.toEpochDay() ?: (if (highlightToday) now.toEpochDay() else null)
        }
        drawXAxisLabels(this, drawingData.xAxisLabels, highlightedDay, xAxisLabelHeightPx, toRealX, labelAlpha.value)
    }
}

/**
 * Converts the touch x, clamped to the plot area, into a fractional epoch day and returns the
 * index of the entry whose date is closest, with ties going to the earlier index. Returns -1 for
 * no entries or zero plot width. Example: startPaddingPx 20, plot width 300 and days 100..130 turn
 * x = 170 into fraction 0.5, which is day 115. The current swipe shift is not taken into account.
 */
fun findNearestIndex(
    touchPosition: Offset,
    size: IntSize,
    startPaddingPx: Float,
    endPaddingPx: Float,
    entries: List<ChartEntry>,
    startDay: Float,
    endDay: Float
): Int {
    if (entries.isEmpty()) return -1
    val plotWidth = (size.width - startPaddingPx - endPaddingPx).coerceAtLeast(0f)
    if (plotWidth <= 0f) return -1
    val fraction = (touchPosition.x - startPaddingPx).coerceIn(0f, plotWidth) / plotWidth
    val touchedDay = (endDay - startDay) * fraction + startDay
    return entries.indices.minByOrNull { abs(entries[it].date.toEpochDay() - touchedDay) } ?: -1
}

/**
 * Returns one date per calendar month from minDate's month through the month containing maxDate.
 * With ignoreMonth set, each date is the first of the month plus half its length, so a 31-day
 * month gives the 16th and a 28-day February gives the 15th. Otherwise it is the middle of the
 * part of the month inside the range: January 10..31 spans 21 days, giving January 20.
 */
fun monthMidpoints(
    minDate: LocalDate,
    maxDate: LocalDate,
    ignoreMonth: Boolean
): ArrayList<LocalDate> {
    val midpoints = ArrayList<LocalDate>()
    var m = minDate.withDayOfMonth(1)
    while (!m.isAfter(maxDate)) {
        val lastDay = m.withDayOfMonth(m.lengthOfMonth())
        val mid = if (ignoreMonth) {
            m.plusDays(m.lengthOfMonth() / 2L)
        } else {
            val segStart = if (m.isAfter(minDate)) m else minDate
            val segEnd = if (lastDay.isBefore(maxDate)) lastDay else maxDate
            val segDays = ChronoUnit.DAYS.between(segStart, segEnd)
            segStart.plusDays(segDays / 2L)
        }
        midpoints.add(mid)
        m = m.plusMonths(1)
    }
    return midpoints
}

// Monotone cubic spline through the points
fun createSplinePath(points: ArrayList<Offset>): Path {
    // Builds the curve as cubic Bezier segments from Hermite tangents chosen so each segment does
    // not overshoot between neighbouring points. With fewer than 2 points the path stays empty.
    val path = Path()
    if (points.size < 2) return path

    path.moveTo(points.first().x, points.first().y)

    val n = points.size
    val xs = points.map { it.x }.toFloatArray()
    val ys = points.map { it.y }.toFloatArray()

    // hValues holds the x gaps and deltas holds the secant slopes. A zero gap is given slope 0
    // rather than dividing by zero.
    val hValues = FloatArray(n - 1) { xs[it + 1] - xs[it] }
    val deltas = FloatArray(n - 1) {
        val dy = ys[it + 1] - ys[it]
        if (hValues[it] != 0f) dy / hValues[it] else 0f
    }
    // The end tangents copy their adjacent secant. An interior tangent is 0 where the slope
    // changes sign or either side is flat, which keeps peaks and valleys flat, and is the average
    // otherwise: deltas 2 and 4 give 3, while 2 and -1 give 0.
    val tangents = FloatArray(n).apply {
        this[0] = deltas[0]
        this[n - 1] = deltas[n - 2]
        for (i in 1 until n - 1) {
            this[i] =
                if (deltas[i - 1] * deltas[i] <= 0) 0f else (deltas[i - 1] + deltas[i]) / 2f
        }
    }

    // If a tangent pair, taken relative to its secant, lies outside a circle of radius 3, both are
    // scaled back onto it. Example: a = b = 3 gives mag 18 and t = 0.707, so each ratio drops to
    // about 2.12.
    for (i in 0 until n - 1) {
        val a = tangents[i] / deltas[i]
        val b = tangents[i + 1] / deltas[i]
        val mag = a * a + b * b
        if (mag > 9f) {
            val t = 3f / sqrt(mag)
            tangents[i] = t * a * deltas[i]
            tangents[i + 1] = t * b * deltas[i]
        }
    }

    // Hermite to Bezier: the control points sit one third of the segment width in from each end,
    // raised or lowered along that end's tangent.
    for (i in 0 until n - 1) {
        val segW = hValues[i]
        val t0 = tangents[i]
        val t1 = tangents[i + 1]

        val c1x = points[i].x + segW / 3f
        val c1y = ys[i] + (t0 * segW) / 3f
        val c2x = points[i + 1].x - segW / 3f
        val c2y = ys[i + 1] - (t1 * segW) / 3f

        path.cubicTo(
            c1x, c1y,
            c2x, c2y,
            points[i + 1].x, points[i + 1].y
        )
    }

    return path
}

/**
 * Draws a translucent 40px dot at the main point and a dashed vertical line from the higher of the
 * main and comparison points at the same index down to a baseline. Layout ordinal 0 runs the line
 * to zeroY, and ordinal 1 stops at the lower of the two points. Returns early when the index is
 * out of range. The two series are paired by index, not by date.
 */
fun drawSelectedPoint(
    drawScope: DrawScope,
    selectedIdx: Int,
    graphPoints: ArrayList<Offset>,
    snappedPoints: ArrayList<Offset>?,
    layout: ChartViewMode,
    zeroY: Float,
    dotColor: Color,
    dashColor: Color
) {
    val baseP = graphPoints.getOrNull(selectedIdx) ?: return
    val snapP = snappedPoints?.getOrNull(selectedIdx)
    val centerPt = if (snapP != null && snapP.y < baseP.y) snapP else baseP
    val lowerPt = if (snapP != null && snapP.y > baseP.y) snapP else baseP

    // start: bottom of graph
    var baseLineY = zeroY
    when (layout.ordinal) {
        0 -> Unit
        1 -> baseLineY = lowerPt.y
        else -> throw NoWhenBranchMatchedException()
    }

    // dot
    drawScope.drawCircle(
        brush = Brush.radialGradient(
            listOf(dotColor.copy(alpha = 0.3f), dotColor.copy(alpha = 0.3f)),
            center = baseP,
            radius = 40f
        ),
        radius = 40f,
        center = baseP
    )

    // dashed vertical line
    drawScope.drawLine(
        color = dashColor.copy(alpha = 0.5f),
        start = Offset(centerPt.x, centerPt.y),
        end = Offset(centerPt.x, baseLineY),
        strokeWidth = 2f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    )
}

/**
 * Fills the area between the curve and bottomY with a vertical gradient spanning y = 0 to bottomY,
 * then strokes the curve 4px wide with round caps and joins. Fewer than 2 points draws nothing.
 */
fun drawSplineChart(
    drawScope: DrawScope,
    points: ArrayList<Offset>,
    lineColor: Color,
    fillColors: List<Color>,
    bottomY: Float,
) {
    if (points.size < 2) return

    val linePath = createSplinePath(points)

    // area below the line, closed along bottomY
    val fillPath = Path()
    // The fill path copies the curve, then runs down to bottomY at the last x and back to the
    // first x before closing.
    fillPath.addPath(linePath)
    fillPath.lineTo(points.last().x, bottomY)
    fillPath.lineTo(points.first().x, bottomY)
    fillPath.close()

    drawScope.drawPath(
        path = fillPath,
        brush = Brush.verticalGradient(fillColors, startY = 0f, endY = bottomY)
    )
    drawScope.drawPath(
        path = linePath,
        color = lineColor,
        style = Stroke(width = 4f, cap = StrokeCap.Round, join = StrokeJoin.Round)
    )
}

/**
 * Draws every point at pointSize, except the selected index, which is drawn 6px larger. A
 * selectedIndex of -1 enlarges none.
 */
fun drawDataPoints(
    drawScope: DrawScope,
    allPoints: ArrayList<Offset>,
    pointColor: Color,
    pointSize: Float,
    selectedIndex: Int
) {
    allPoints.forEachIndexed { idx, p ->
        drawScope.drawCircle(
            color = pointColor,
            radius = if (idx == selectedIndex) pointSize + 6f else pointSize,
            center = p
        )
    }
}

/**
 * Each label is centered on its day's x and vertically inside the bottom strip, and labels whose
 * center falls outside the canvas are skipped. Example: height 300, bottomGapPx 40 and a text
 * height of 16 give a top of 260 + 12 = 272. The selected layout is used only when the label's day
 * equals selectedDayStart.
 */
internal fun drawXAxisLabels(
    drawScope: DrawScope,
    labels: List<PrecomputedLabel>,
    selectedDayStart: Long?,
    bottomGapPx: Float,
    toRealX: ((Float) -> Float),
    labelAlphaRaw: Float
) {
    labels.forEach { label ->
        val realX = toRealX(label.epochDay.toFloat())
        if (realX in 0f..drawScope.size.width) {
            val layout = if (selectedDayStart != null &&
                label.epochDay == selectedDayStart
            ) {
                label.selectedLayout
            } else {
                label.unselectedLayout
            }

            val finalX = realX - layout.size.width / 2
            val finalY = drawScope.size.height - bottomGapPx +
                    (bottomGapPx - layout.size.height) / 2

            drawScope.drawText(
                textLayoutResult = layout,
                topLeft = Offset(finalX, finalY),
                alpha = labelAlphaRaw
            )
        }
    }
}

/**
 * Steps back from maxDate by a rounded interval and always includes maxDate, with the set removing
 * duplicate dates. Example: a 28-day span with 5 dates gives interval 7 and dates 0, 7, 14, 21 and
 * 28 days before maxDate. With fewer than 2 dates requested, or minDate not before maxDate, it
 * returns just the distinct endpoints.
 */
fun evenlySpacedDates(
    minDate: LocalDate,
    maxDate: LocalDate,
    numberOfDates: Int
): List<LocalDate> {
    if (numberOfDates < 2 || minDate >= maxDate) {
        return listOf(minDate, maxDate).distinct().sorted()
    }

    val dateSet = mutableSetOf<LocalDate>()
    val totalDays = ChronoUnit.DAYS.between(minDate, maxDate)

    // When the span has fewer days than requested dates, every day from minDate to maxDate
    // inclusive is returned.
    if (totalDays < numberOfDates) {
        return (0..totalDays).map { minDate.plusDays(it) }
    }

    val interval = (totalDays.toDouble() / (numberOfDates - 1)).roundToInt()

    for (i in 0 until numberOfDates) {
        val date = maxDate.minusDays((i * interval).toLong())
        dateSet.add(date)
    }

    dateSet.add(maxDate)
    return dateSet.toList().sorted()
}
