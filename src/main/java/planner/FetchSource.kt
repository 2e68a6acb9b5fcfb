package planner

/**
 * What asked the plan to fetch a day's data, passed down to DailyRecordRepository.fetchDailyRecordData
 * so its log line says why the day was loaded.
 */
enum class FetchSource {
    /** The day was picked in the calendar. */
    CALENDAR,

    /** The pager of days moved to the day. */
    PAGER,

    /** The screen came back to the front. */
    RESUME,

    /** A sync brought new data for the day. */
    SYNC
}
