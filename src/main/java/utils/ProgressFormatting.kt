package utils

import units.UnitConverter
import kotlin.math.roundToInt

/**
 * [seconds] as whole hours and the minutes left over (5400.0 gives 1 and 30); a negative or
 * missing time counts as 0.
 */
fun secondsToHoursAndMinutes(seconds: Double): Pair<Int, Int> {
    val totalMinutes = (seconds.coerceAtLeast(0.0) / 60.0).toInt()
    return Pair(totalMinutes / 60, totalMinutes % 60)
}

/**
 * A progress value as the cards show it: a whole number when [roundToInt] (72.6 gives "73"), else
 * with one decimal (72.6 gives "72.6").
 */
fun formatValue(value: Double, roundToInt: Boolean): String =
    if (roundToInt) value.roundToInt().toString() else UnitConverter.formatDecimals(value, 1)
