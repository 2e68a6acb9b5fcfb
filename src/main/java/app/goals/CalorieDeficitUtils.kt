package app.goals

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import numbers.formatNumber
import units.UnitConverter
import kotlin.math.roundToInt

/**
 * The calorie settings' arithmetic as the exercise-calorie update (app.actions2.ScreenContentLambda
 * variant 1) calls it: the texts it reads are the fields' texts ("= 1,850", "- 20%"), in the user's
 * energy unit. It is the computation of the calorie screen's calculateCalorieValues and
 * saveCalorieValues (app/calories/CaloriesScreenKt.kt, outside the start's reach).
 */
object CalorieDeficitUtils {

    /** The fields recomputed: the target calories, the deficit text and the maintenance line. */
    class Values(
        val targetText: TextFieldValue,
        val deficitText: TextFieldValue,
        val summaryText: TextFieldValue,
    )

    /**
     * Maintenance is base plus eaten (exercise) calories; the target is maintenance less the
     * deficit percentage to lose weight ("Perder Peso"), plus it to gain ("Ganar Peso"), maintenance
     * itself to keep it ("Mantener Peso"); any other goal is inconsistent data. The deficit text
     * keeps its digits only and gets the goal's sign, with the cursor before "%".
     */
    fun calculate(baseText: String, eatenText: String, deficitText: String, goal: String): Values {
        val base = wholeNumber(baseText)
        val eaten = wholeNumber(eatenText)
        val percent = number(deficitText).roundToInt()
        val maintenance = base + eaten
        val (target, signed) = when (goal) {
            "Perder Peso" -> (maintenance * (1.0f - percent / 100.0f)).roundToInt() to "- $percent%"
            "Ganar Peso" -> (maintenance * (1.0f + percent / 100.0f)).roundToInt() to "+ $percent%"
            "Mantener Peso" -> maintenance to "0%"
            else -> throw Failure.InconsistentData()
        }
        return Values(
            targetText = TextFieldValue("= ${formatNumber(target)}"),
            deficitText = TextFieldValue(signed, TextRange(signed.length - 1)),
            summaryText = TextFieldValue("= ${formatNumber(maintenance)}"),
        )
    }

    /**
     * Stores the base calories, the signed deficit fraction (negative to lose weight, none to keep
     * it) and the target in [user]'s calorie preferences, in kcal (a kJ user's texts are converted).
     */
    fun updateUser(user: User, base: TextFieldValue, deficit: TextFieldValue, target: TextFieldValue) {
        val preferences = user.preferences!!
        val kj = preferences.metricPreferences.isKj()
        val calories = preferences.caloriesAndMacrosPreference
        calories.baseCalories = toKcal(number(base.text), kj)
        val percent = number(deficit.text) / 100.0
        calories.calorieDeficitPercentage = when (user.diet.goal) {
            "Perder Peso" -> -percent
            "Ganar Peso" -> percent
            else -> 0.0
        }
        calories.caloriesGoal = toKcal(number(target.text), kj)
    }

    private fun wholeNumber(text: String): Int = text.filter { it.isDigit() }.toIntOrNull() ?: 0

    /** The digits of a field's text as a number (its sign, unit and digit grouping dropped); 0 without digits. */
    private fun number(text: String): Double = text.filter { it.isDigit() }.toDoubleOrNull() ?: 0.0

    private fun toKcal(value: Double, kj: Boolean): Double = if (kj) value / UnitConverter.KJ_PER_KCAL else value
}
