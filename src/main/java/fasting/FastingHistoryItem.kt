package fasting

import java.util.Date

/**
 * One bar of the fasting history chart: the fasts of one period (a day for the short ranges, a month
 * for the long ones) of the range [periodKey] (FASTING_HISTORY_7D, ..._CURRENT_WEEK, ..._ONE_MONTH,
 * ..._SIX_MONTH, ..._MAX), starting on [date] and named [label] under the chart's axis. [hours] is
 * the bar's height, [count] how many fasts the period holds and [color] the bar's colour.
 */
data class FastingHistoryItem(
    val periodKey: String,
    val date: Date,
    val label: String,
    val hours: Double,
    val count: Int,
    val color: Int,
) {
    /** The value the chart's marker shows: the fasting hours of the period. */
    val value: Double
        get() = hours
}
