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
    DAILY
}
