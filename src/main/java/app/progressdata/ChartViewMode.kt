package app.progressdata

/**
 * Period shown by the full-screen progress chart: one week, one month or one year per page, a
 * range the user picked in the calendar, or single days.
 */
enum class ChartViewMode {
    WEEKLY,
    MONTHLY,
    YEARLY,
    CUSTOM,
    DAILY;

    /** ProgressChartBuilder's names for the week, month and year periods. */
    companion object {
        val SEMANA = WEEKLY
        val MES = MONTHLY
        val AÑO = YEARLY
    }
}
