package numbers

import java.util.Locale
import units.UnitConverter

/** kcal as kJ, for users who read energy in kilojoules (UnitConverter.kcalToKj). */
fun convertCalories(kcal: Double): Double = UnitConverter.kcalToKj(kcal)

/**
 * The value at the one decimal the screens show (12.34 gives 12.3), so values that look the same
 * compare equal.
 */
fun Double.rounded(): Double = UnitConverter.roundTo(this, 1)

/** The value with [decimals] decimals and a dot, as the number fields read it back (12.3). */
fun Double.toString(decimals: Int): String = String.format(Locale.US, "%.${decimals}f", this)

/** The value with at most one decimal and no trailing zero: 12.0 gives "12", 12.34 gives "12.3". */
fun Double.toDecimalString(): String {
    val text = toString(1)
    return if (text.endsWith(".0")) text.dropLast(2) else text
}
