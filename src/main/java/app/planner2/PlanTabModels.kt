package app.planner2

/** The plan A/B experiment the user was assigned to (stored as JSON in the preferences). */
data class PlanExperiment(
    val experimentId: String? = null,
    val variant: String? = null,
) {
    /** The variant the user sees, logged with the premium plan tap; null when unassigned. */
    fun variantId(): String? = variant
}

/** The streak sheet's stored state: requireShown is true while the sheet is still to be shown. */
data class StreakSheetData(
    val requireShown: Boolean = false,
    val streakDays: Int = 0,
    val lastShownDailyRecordID: String? = null,
) {
    /**
     * Runs show when the sheet is due: it must still be shown and the day it was last shown for
     * must not be one of forbiddenIds (the days of the current plan, where it was already shown).
     * The decision is logged.
     */
    fun streakBottomMustBeShown(forbiddenIds: List<String>, analytics: app.sync.DraletoEventLogger, show: () -> Unit) {
        val due = requireShown && (lastShownDailyRecordID == null || lastShownDailyRecordID !in forbiddenIds)
        analytics.logEvent(android.os.Bundle().apply {
            putBoolean("due", due)
            putInt("streakDays", streakDays)
        }, "streakSheetCheck")
        if (due) show()
    }
}

/**
 * When the NPS survey was last shown (timestamp, milliseconds; 0: never) and how many days must
 * pass before it is shown again.
 */
data class NpsData(
    val timestamp: Long = 0L,
    val intervalDays: Int = 30,
    val minPlanDays: Int = 3,
) {
    /** True once intervalDays have passed since the survey was last shown. */
    val requireShow: Boolean
        get() = System.currentTimeMillis() - timestamp >= intervalDays * DAY_MILLIS

    /** True when the survey is due and the user has at least minPlanDays planned days. */
    fun requireShowNps(dailyRecordIDs: List<*>): Boolean = requireShow && dailyRecordIDs.size >= minPlanDays

    private companion object {
        const val DAY_MILLIS = 24L * 60L * 60L * 1000L
    }
}

/** The Geass tracker banner's state: when it was last shown (0 once it was closed). */
data class GeassData(
    val timestamp: Long = 0L,
    val isActive: Boolean = false,
)
