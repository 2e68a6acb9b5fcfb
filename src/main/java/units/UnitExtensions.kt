package units

/** Millilitres in one US fluid ounce. */
private const val ML_PER_FLUID_OUNCE = 29.5735

/** A volume in millilitres as US fluid ounces. */
fun mlToOunces(ml: Double): Double = ml / ML_PER_FLUID_OUNCE

fun Double.roundToDecimals(decimals: Int): Double = UnitConverter.roundToDecimals(this, decimals)

fun Double.formatDecimal(decimals: Int): String = UnitConverter.formatDecimal(this, decimals)
