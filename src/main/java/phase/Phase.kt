package phase

import androidx.annotation.Keep
import app.locale.OnboardingConstants
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import dates.DateUtils
import model.GoalType

/**
 * A phase of the user's plan (losing, gaining or keeping weight between two dates) as the app
 * uses it, made from the backend's PhaseDTO: its id, its dates as the backend writes them (no
 * start date for a phase not begun), the goal, and the weights at its start, at its end and
 * aimed at.
 */
@Keep
data class Phase(
    val id: String,
    val startDate: String?,
    val endDate: String,
    val goal: OnboardingConstants,
    val startWeight: Double,
    val endWeight: Double,
    val targetWeight: Double
) : Serializable {

    /** The direction of the phase's goal. */
    val goalType: GoalType
        get() = GoalType.from(goal)

    /** The weight the phase ended at. */
    val finalWeight: Double
        get() = endWeight

    /** The weight the phase aimed at. */
    val goalWeight: Double
        get() = targetWeight

    /** Whether the phase is over: its end day has passed. */
    fun isCompleted(): Boolean {
        val end = parseDay(endDate) ?: return false
        return end.before(DateUtils.startOfDay(Date()))
    }

    /** The weight gained (positive) or lost (negative) from the phase's start to its end. */
    fun weightChange(): Double = endWeight - startWeight

    /** The days from the phase's start to its end (0 for a phase not begun). */
    fun dayCount(): Int {
        val start = parseDay(startDate) ?: return 0
        val end = parseDay(endDate) ?: return 0
        return DateUtils.daysBetween(end, start)
    }

    private fun parseDay(text: String?): Date? {
        if (text.isNullOrEmpty() || text.length < 10) return null
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(text.substring(0, 10))
        } catch (e: ParseException) {
            null
        }
    }
}
