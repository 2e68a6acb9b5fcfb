package app.chart

import androidx.compose.ui.geometry.Offset as ChartPoint

/**
 * Holds precomputed drawing data for the chart.
 */
internal data class ChartDrawingData(
    val mainPoints: ArrayList<ChartPoint>,
    val extraPoints: ArrayList<ChartPoint>?,
    val xAxisLabels: ArrayList<PrecomputedLabel>
)
