package units

/** A weight in kg as lb (toMetric false) or in lb as kg (toMetric true). */
fun Double.convertMass(toMetric: Boolean): Double = UnitConverter.convertMass(this, toMetric)

/** The value with at most decimals places and no trailing zeros, e.g. 70.50 as "70.5". */
fun Double.toDecimalString(decimals: Int): String = UnitConverter.formatDecimal(this, decimals)
