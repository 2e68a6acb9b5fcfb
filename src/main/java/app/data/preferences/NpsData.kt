package app.data.preferences

import java.util.concurrent.TimeUnit

/**
 * The NPS (net promoter score) survey state kept in the preferences (AppPreferences.getNpsData):
 * when the survey was last shown or answered (timestamp, epoch milliseconds), how many daily
 * records the plan held at that time, and whether the survey is due on the next plan view
 * (requireShow; the NPS dialog clears it once shown).
 */
data class NpsData(
    val timestamp: Long,
    val dailyRecordsAtTimestamp: Int = 0,
    val requireShow: Boolean = false,
) {
    /**
     * Whether the survey is due again: at least [MIN_DAYS_BETWEEN] days since timestamp and at least
     * [MIN_NEW_RECORDS] daily records added to the plan since then (dailyRecordIDs is the plan's
     * current list of record ids).
     */
    fun requireShowNps(dailyRecordIDs: List<*>): Boolean {
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - timestamp)
        return days >= MIN_DAYS_BETWEEN && dailyRecordIDs.size - dailyRecordsAtTimestamp >= MIN_NEW_RECORDS
    }

    companion object {
        const val MIN_DAYS_BETWEEN = 30L
        const val MIN_NEW_RECORDS = 7
    }
}
