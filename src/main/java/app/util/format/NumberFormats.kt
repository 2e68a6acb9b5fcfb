package app.util.format

import app.numbers.formatDouble as formatDoubleWithDot
import support.Helpers
import kotlin.math.roundToInt

/** This value with [decimals] decimals and a dot ("72.5"). */
fun Double.formatDouble(decimals: Int): String = formatDoubleWithDot(decimals)

/** This value (a mass) shown whole when [rounded], else with one decimal. */
fun Double.formatAbs(rounded: Boolean): String = if (rounded) roundToInt().toString() else formatDouble(1)

/** This mass in kg in pounds (rounded when [rounded]), as imperial users see it. */
fun Number.toDisplayDouble(rounded: Boolean): Double = Helpers.convertKgToLb(toDouble(), rounded)
