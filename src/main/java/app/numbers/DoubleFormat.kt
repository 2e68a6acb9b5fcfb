package app.numbers

import java.util.Locale
import kotlin.math.floor

/** The part after the decimal point: 30.25 gives 0.25, 30.0 gives 0.0. */
fun Double.decimalPart(): Double = this - floor(this)

/** The value with [decimals] decimals and a dot (28.35 with 1 gives "28.4"). */
fun Double.formatDouble(decimals: Int): String = String.format(Locale.US, "%.${decimals}f", this)

/** The value without decimals, rounded (30.0 gives "30"). */
fun Double.formatInt(): String = Math.round(this).toString()

/** The value rounded to [decimals] decimals (2.345 with 1 gives 2.3). */
fun Double.roundTo(decimals: Int): Double = units.UnitConverter.roundTo(this, decimals)
