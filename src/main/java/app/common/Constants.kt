package app.common

/** Extras of the diet settings screen the weight screen opens for a new goal. */
object Constants {
    /** The new goal's start date (epoch millis, the date picker's answer). */
    const val KEY_START_DATE = "KEY_START_DATE"

    /** Set when the goal's start date is reset to [KEY_START_DATE]. */
    const val EXTRA_FORCE_RESET_START_DATE = "EXTRA_FORCE_RESET_START_DATE"
}
