package app.util.numbers

import numbers.formatNumber
import units.UnitConverter

/** The calorie settings' number steps under the names the exercise-calorie update calls them by. */
object NumberUtils {
    /** kcal to kJ ([UnitConverter.kcalToKj]), for a user who sees energy in kJ. */
    @JvmStatic
    fun convertValue(kcal: Int): Double = UnitConverter.kcalToKj(kcal.toDouble())

    /** A whole number with the locale's digit grouping ([formatNumber]). */
    @JvmStatic
    fun formatValue(value: Int): String = formatNumber(value)
}
