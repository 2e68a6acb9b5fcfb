package units

import units.UnitConverter.ML_PER_FLUID_OUNCE

/** A volume in millilitres as US fluid ounces. */
fun mlToOunces(ml: Double): Double = ml / ML_PER_FLUID_OUNCE

fun Double.roundToDecimals(decimals: Int): Double = UnitConverter.roundToDecimals(this, decimals)

fun Double.formatDecimal(decimals: Int): String = UnitConverter.formatDecimal(this, decimals)

/** Kilocalories as kilojoules, for users who chose kJ as their energy unit. */
fun convertToKilojoules(kcal: Double): Double = UnitConverter.kcalToKj(kcal)

/** US fluid ounces (the imperial volume the app shows) as millilitres, the unit it stores. */
fun convertToMetricVolume(ounces: Double): Double = ounces * ML_PER_FLUID_OUNCE

/** The value rounded half up to [decimals] places (0.3333 with 2 gives 0.33); NaN stays NaN. */
fun Double.getCompleteData(decimals: Int): Double =
    com.dalrivo.technologies.Draleto.refactor.core.utils.getCompleteData(this, decimals)

/** [value] rounded to [decimals] places, as the meal percentages are shown (25.55 with 1 gives 25.6). */
fun roundToDecimal(value: Double, decimals: Int): Double = UnitConverter.roundToDecimals(value, decimals)

/** Kilocalories as kilojoules. */
fun Double.toKilojoules(): Double = UnitConverter.kcalToKj(this)
