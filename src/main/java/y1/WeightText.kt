package y1

import units.UnitConverter as Units

/** [value] rounded half up to [decimals] places. */
fun roundTo(value: Double, decimals: Int): Double = Units.roundTo(value, decimals)

/** A weight in kg to kg ([toMetric]) or to lb, as units.UnitConverter.convertWeight. */
fun Double.convertWeight(toMetric: Boolean): Double = Units.convertWeight(this, toMetric)
