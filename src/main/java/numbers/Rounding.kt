package numbers

import units.UnitConverter

/** The value rounded half up to [decimals] places. */
fun Double.roundTo(decimals: Int): Double = UnitConverter.roundTo(this, decimals)

/** The value rounded half up to [decimals] places, as a Double (0.125f to 2 places is 0.13). */
fun Float.roundTo(decimals: Int): Double = toDouble().roundTo(decimals)

/** The value rounded to [decimals] places, e.g. a percentage 33.333f shown with 2 places as 33.33. */
fun Float.roundToScale(decimals: Int): Double = toDouble().roundTo(decimals)
