package nutrition

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.math.abs

/**
 * The calorie deficit (or surplus) ranges of [user]'s goals, in whole percent, as the calorie
 * settings clamp them (CaloriesComposables: "Perder Peso" 5 to 35, "Ganar Peso" 5 to 25).
 */
class DeficitRanges(val user: User) {

    /**
     * The range of [goal]: (lowest, the user's stored percentage held in the range, highest); a goal
     * without a range ("Mantener Peso") gives zeros. The middle value is a reading: the slider reads
     * only the bounds.
     */
    fun fetchRangeDeficit(goal: String): Triple<Double, Double, Double> {
        val (lowest, highest) = when (goal) {
            "Perder Peso" -> 5.0 to 35.0
            "Ganar Peso" -> 5.0 to 25.0
            else -> return Triple(0.0, 0.0, 0.0)
        }
        val stored = abs((user.preferences?.caloriesAndMacrosPreference?.calorieDeficitPercentage ?: 0.0) * 100)
        return Triple(lowest, stored.coerceIn(lowest, highest), highest)
    }
}

/** The deficit ranges of [user]'s goals. */
fun fetchDeficitRanges(user: User): DeficitRanges = DeficitRanges(user)
