package app.goal

import android.content.Context
import androidx.annotation.StringRes
import com.dalrivo.technologies.Draleto.R

/**
 * The weight goals a user can pick, with the id GoalState keeps, the value stored in
 * diet.goal (kept in Spanish, as Diet.fetchGoalPhase reads it) and the string that names it.
 */
enum class GoalOption(val id: Int, val storedValue: String, @StringRes val label: Int) {
    LOSE_WEIGHT(1, "Perder Peso", R.string.lose_weight),
    GAIN_WEIGHT(2, "Ganar Peso", R.string.gain_weight),
    MAINTAIN_WEIGHT(3, "Mantener Peso", R.string.maintain_weight);

    /** [storedValue], under the name the calorie settings' goal picker reads it by. */
    val value: String
        get() = storedValue

    companion object {
        fun fromId(id: Int): GoalOption? = entries.firstOrNull { it.id == id }

        /** The stored goal [goal] named in the app's language; a value that is no known goal is returned as it is. */
        fun translate(context: Context, goal: String): String =
            entries.firstOrNull { it.storedValue == goal }?.let { context.getString(it.label) } ?: goal
    }
}
