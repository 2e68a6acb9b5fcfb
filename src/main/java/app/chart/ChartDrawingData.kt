package app.chart

import app.touch.ChartPoint

/**
 * Holds precomputed drawing data for the chart.
 */
internal data class ChartDrawingData(
    val mainPoints: ArrayList<ChartPoint>,
    val extraPoints: ArrayList<ChartPoint>?,
    val xAxisLabels: ArrayList<PrecomputedLabel>
)
