package app.chart

/**
 * How far the dashed line under the line chart's selected point reaches (drawLineChart's viewMode,
 * drawSelectedPoint's layout): [FULL] down to the bottom of the plot.
 */
enum class SelectionMarkerLine {
    FULL
}
