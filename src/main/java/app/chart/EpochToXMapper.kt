package app.chart

/**
 * Maps an epoch day to the X coordinate on the chart.
 */
class EpochToXMapper(
    private val minEpoch: Float,
    private val epochSpan: Float,
    private val xOffset: Float,
    private val xSpan: Float
) : (Number) -> Float {
    override fun invoke(epochDay: Number): Float {
        // For example, min 100, span 10, offset 20 and width 200 put day 105 at 120.
        return xOffset + ((epochDay.toFloat() - minEpoch) / epochSpan * xSpan)
    }
}
