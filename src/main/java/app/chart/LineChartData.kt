/*
 * Holds the chart's entries and their maximum value, and hashes both into one code.
 */
package app.chart

data class LineChartData(
    val entries: List<ChartEntry>,
    val maxValue: Double
) {
    override fun hashCode(): Int = maxValue.hashCode() * 31 + entries.hashCode()

    override fun toString(): String = "LineChartData(maxValue=$maxValue, entries=$entries)"
}
