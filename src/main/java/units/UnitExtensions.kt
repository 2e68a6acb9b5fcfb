package units

/** Millilitres in one US fluid ounce. */
private const val ML_PER_FLUID_OUNCE = 29.5735

/** A volume in millilitres as US fluid ounces. */
fun mlToOunces(ml: Double): Double = ml / ML_PER_FLUID_OUNCE

fun Double.roundToDecimals(decimals: Int): Double = UnitConverter.roundToDecimals(this, decimals)

fun Double.formatDecimal(decimals: Int): String = UnitConverter.formatDecimal(this, decimals)

/** A weight in kg as lb (toMetric false) or in lb as kg (toMetric true). */
fun Double.convertMass(toMetric: Boolean): Double = UnitConverter.convertMass(this, toMetric)

/** The value with at most decimals places and no trailing zeros, e.g. 70.50 as "70.5". */
fun Double.toDecimalString(decimals: Int): String = UnitConverter.formatDecimal(this, decimals)
