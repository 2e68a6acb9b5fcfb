package app.chart

/**
 * The line chart's x position of an epoch day through the animated date window (LineChartDrawer's
 * label area): [minDate] sits at [originX] and [dateRange] days span [chartWidth].
 */
class DateAxisScale(
    private val minDate: Float,
    private val dateRange: Float,
    private val originX: Float,
    private val chartWidth: Float,
) : (Float) -> Float {
    override fun invoke(epochDay: Float): Float = (epochDay - minDate) / dateRange * chartWidth + originX
}
