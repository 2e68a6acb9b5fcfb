package units

/** Millilitres in one US fluid ounce. */
private const val ML_PER_FLUID_OUNCE = 29.5735

/** A volume in millilitres as US fluid ounces. */
fun mlToOunces(ml: Double): Double = ml / ML_PER_FLUID_OUNCE

fun Double.roundToDecimals(decimals: Int): Double = UnitConverter.roundToDecimals(this, decimals)

fun Double.formatDecimal(decimals: Int): String = UnitConverter.formatDecimal(this, decimals)

/** Kilocalories as kilojoules, for users who chose kJ as their energy unit. */
fun convertToKilojoules(kcal: Double): Double = UnitConverter.kcalToKj(kcal)

/** US fluid ounces (the imperial volume the app shows) as millilitres, the unit it stores. */
fun convertToMetricVolume(ounces: Double): Double = ounces * ML_PER_FLUID_OUNCE
