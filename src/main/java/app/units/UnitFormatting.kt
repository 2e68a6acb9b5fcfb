package app.units

import units.UnitConverter

/** Kilocalories to kilojoules. */
fun Double.kcalToKj(): Double = UnitConverter.kcalToKj(this)

/** The number as text, without grouping ("1250"). */
fun Int.intToString(): String = toString()
