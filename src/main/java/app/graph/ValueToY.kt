package app.graph

/**
 * The bar chart's y position of [value] (BarChartDrawer): [minY] sits on the baseline at
 * [canvasHeight] and [minY] + [yRange] (the top of the axis, [maxY]) at 0.
 */
@Suppress("UNUSED_PARAMETER")
fun valueToY(minY: Float, maxY: Float, yRange: Float, canvasHeight: Float, value: Float): Float =
    canvasHeight - (value - minY) / yRange * canvasHeight
