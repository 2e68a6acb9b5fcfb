package durations

/**
 * A fast's planned length as the fast set-up screen shows it (SetUpFastFragment.updateDurationText):
 * whole hours, and the minutes with two digits when there are any ("16 h", "16 h 05 m"), the form
 * the fast history's rows use (MixedListAdapter). Written from its caller.
 */
object DurationFormatter {
    fun format(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        return if (minutes == 0L) "$hours h" else "$hours h ${minutes.toString().padStart(2, '0')} m"
    }
}
