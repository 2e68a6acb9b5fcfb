package app.chart

/**
 * How the line chart places its x-axis labels (drawLineChart's labelMode): one label per day, or
 * [FIXED_STEPS], labels spread evenly over the range (stepCount of them, or one per stepDays; in the
 * year view one per month). The order is the one drawLineChart switches on.
 */
enum class XAxisLabelMode {
    DAILY,
    FIXED_STEPS
}
