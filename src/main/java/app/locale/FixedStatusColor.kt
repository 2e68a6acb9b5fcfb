package app.locale

/**
 * The colour a day's fixed status gives it in the plan's calendar (MealProgress.fixedStatus): a day
 * of a perfect week is green, 0, which the week's check counts as on target.
 */
enum class FixedStatusColor(private val status: Int) {
    GREEN(0);

    fun toStatus(): Int = status
}
