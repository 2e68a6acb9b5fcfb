package units

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Unit conversions between the metric values the app stores (kg, cm, kcal, grams) and the units a
 * user may choose to see (lb, ft/in, kJ, oz), plus the rounding used for display.
 */
object UnitConverter {

    const val KJ_PER_KCAL = 4.184
    const val LB_PER_KG = 2.20462
    const val CM_PER_INCH = 2.54
    const val GRAMS_PER_OUNCE = 28.3495
    const val INCHES_PER_FOOT = 12
    const val ML_PER_FLUID_OUNCE = 29.5735

    // Volume

    /** Millilitres to US fluid ounces (the water screen's imperial unit). */
    @JvmStatic
    fun mlToFluidOunces(ml: Double): Double = ml / ML_PER_FLUID_OUNCE

    /** US fluid ounces to millilitres. */
    @JvmStatic
    fun fluidOuncesToMl(fluidOunces: Double): Double = fluidOunces * ML_PER_FLUID_OUNCE

    // Money

    /** Play Billing prices come in micros: 1,000,000 micros are one currency unit. */
    @JvmStatic
    fun toUnits(micros: Long): Double = micros / 1_000_000.0

    // Energy

    @JvmStatic
    fun kcalToKj(kcal: Double): Double = kcal * KJ_PER_KCAL

    @JvmStatic
    fun toKilojoules(kcal: Double): Double = kcalToKj(kcal)

    @JvmStatic
    fun convertCalories(kcal: Double): Double = kcalToKj(kcal)

    @JvmStatic
    fun convertEnergy(kcal: Double): Double = kcalToKj(kcal)

    /** [convertEnergy] of a Float amount (the calorie slider's values). */
    @JvmStatic
    fun convertEnergy(kcal: Float): Double = kcalToKj(kcal.toDouble())

    @JvmStatic
    fun convertUnit(kcal: Double): Double = kcalToKj(kcal)

    @JvmStatic
    fun convertKcalToKj(kcal: Double): Double = kcalToKj(kcal)

    /** kcalToKj under the name the check-in sheet's goal lines call it by (energy shown in kJ). */
    @JvmStatic
    fun toDouble(kcal: Double): Double = kcalToKj(kcal)

    // Mass

    /** kg to lb when toMetric is false, lb to kg when it is true. */
    @JvmStatic
    fun convert(value: Double, toMetric: Boolean): Double = if (toMetric) value / LB_PER_KG else value * LB_PER_KG

    @JvmStatic
    fun convertWeight(value: Double, toMetric: Boolean): Double = convert(value, toMetric)

    @JvmStatic
    fun convertMass(value: Double, toMetric: Boolean): Double = convert(value, toMetric)

    /** lb to kg. */
    @JvmStatic
    fun toMetricWeight(pounds: Double): Double = pounds / LB_PER_KG

    /** Grams to ounces when valueInGrams, otherwise kg to lb. */
    @JvmStatic
    fun toImperialMass(value: Double, valueInGrams: Boolean): Double =
        if (valueInGrams) value / GRAMS_PER_OUNCE else value * LB_PER_KG

    // Length

    /** cm to inches. */
    @JvmStatic
    fun toImperialLength(value: Double): Double = value / CM_PER_INCH

    /** A body measure in cm as inches. */
    @JvmStatic
    fun convertLength(value: Double): Double = toImperialLength(value)

    /** A height in cm as whole feet and the remaining inches. */
    @JvmStatic
    fun toFeetAndInches(heightCm: Double): Pair<Double, Double> {
        val totalInches = Math.round(heightCm / CM_PER_INCH).toInt()
        return Pair((totalInches / INCHES_PER_FOOT).toDouble(), (totalInches % INCHES_PER_FOOT).toDouble())
    }

    /** A height in whole cm as whole feet and the remaining inches. */
    @JvmStatic
    fun toFeetAndInches(heightCm: Int): Pair<Double, Double> = toFeetAndInches(heightCm.toDouble())

    @JvmStatic
    fun heightToFeetInches(heightCm: Double): Pair<Double, Double> = toFeetAndInches(heightCm)

    /** A height in cm as whole feet and inches, for the pickers. */
    @JvmStatic
    fun metricToImperial(heightCm: Int): Pair<Int, Int> {
        val (feet, inches) = toFeetAndInches(heightCm.toDouble())
        return Pair(feet.toInt(), inches.toInt())
    }

    /** "feet_inches", as the height pickers write it, to cm. */
    @JvmStatic
    fun parseFeetInches(feetAndInches: String): Double {
        val parts = feetAndInches.split("_")
        val feet = parts.getOrNull(0)?.trim()?.toDoubleOrNull() ?: 0.0
        val inches = parts.getOrNull(1)?.trim()?.toDoubleOrNull() ?: 0.0
        return (feet * INCHES_PER_FOOT + inches) * CM_PER_INCH
    }

    @JvmStatic
    fun heightPipeline(feetAndInches: String): Double = parseFeetInches(feetAndInches)

    /**
     * The height label the onboarding's height picker leaves: "feet_inches" (for example "5_9")
     * when picked in feet, else the height in cm ("172"); cm either way, 0.0 for an empty label.
     */
    @JvmStatic
    fun parseFtsLabel(label: String?): Double {
        if (label.isNullOrBlank()) return 0.0
        return if (label.contains("_")) parseFeetInches(label) else label.trim().toDoubleOrNull() ?: 0.0
    }

    /** A height in cm as whole feet and inches ("5 ft 9 in"), see [metricToImperial]. */
    @JvmStatic
    fun heightToFeetInches(heightCm: Int): Pair<Int, Int> = metricToImperial(heightCm)

    // Rounding and text

    /** value rounded half up to decimals places. */
    @JvmStatic
    fun roundTo(value: Double, decimals: Int): Double {
        if (value.isNaN() || value.isInfinite()) return value
        return BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()
    }

    @JvmStatic
    fun roundToDecimals(value: Double, decimals: Int): Double = roundTo(value, decimals)

    /** [number] rounded half up to [toDecimals] places (the progress and translation animations' targets). */
    @JvmStatic
    fun scale(number: Double, toDecimals: Int): Double = roundTo(number, toDecimals)

    /** value with at most decimals places and no trailing zeros, e.g. 2.50 as "2.5", 3.0 as "3". */
    @JvmStatic
    fun formatDecimal(value: Double, decimals: Int): String =
        BigDecimal(roundTo(value, decimals)).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** formatDecimal for a Float share (the macro percentages of the nutrition card). */
    @JvmStatic
    fun formatDecimal(value: Float, decimals: Int): String = formatDecimal(value.toDouble(), decimals)

    /** value as text with at most decimals places (formatDecimal), as the recipe totals show it. */
    @JvmStatic
    fun formatWithDecimals(value: Double, decimals: Int): String = formatDecimal(value, decimals)

    /** value rounded half up to a whole number (12.6 gives 13). */
    @JvmStatic
    fun roundToInteger(value: Double): Int = roundTo(value, 0).toInt()

    /** kcal as kJ (kcalToKj), for users who read energy in kilojoules. */
    @JvmStatic
    fun convertEnergyUnit(kcal: Double): Double = kcalToKj(kcal)

    /** value as text with at most decimals places, e.g. the "+1.5" of a weight difference. */
    @JvmStatic
    fun formatValue(value: Double, decimals: Int): String = formatDecimal(value, decimals)

    /** A number of servings rounded to two places. */
    @JvmStatic
    fun formatServings(servings: Double): Double = roundTo(servings, 2)

    /** Grams as a whole number, e.g. "120". */
    @JvmStatic
    fun formatGrams(grams: Double): String = String.format(Locale.US, "%.0f", grams)

    /** Grams as a whole number followed by suffix, e.g. "120 g". */
    @JvmStatic
    fun formatGrams(grams: Double, suffix: String): String = formatGrams(grams) + suffix

    /** True when text is a number greater than zero. */
    @JvmStatic
    fun isValidNumber(text: String): Boolean = (text.toDoubleOrNull() ?: 0.0) > 0.0

    /**
     * A length in seconds as whole hours and the whole minutes left over: 5400.0 gives (1, 30).
     * Seconds under a minute are dropped.
     */
    @JvmStatic
    fun calculateSecondsToHoursAndMinutes(seconds: Double): Pair<Int, Int> {
        val totalMinutes = (seconds / 60.0).toInt()
        return Pair(totalMinutes / 60, totalMinutes % 60)
    }

    /** A fast's length in seconds as whole hours and minutes (calculateSecondsToHoursAndMinutes). */
    @JvmStatic
    fun toHoursAndMinutes(seconds: Double): Pair<Int, Int> = calculateSecondsToHoursAndMinutes(seconds)

    /** value as text with at most decimals places (a food's raw serving count, e.g. "1.5"). */
    @JvmStatic
    fun formatDecimals(value: Double, decimals: Int): String = formatDecimal(value, decimals)

    /** number as text with at most decimals places (the weight inputs). */
    @JvmStatic
    fun format(number: Double, decimals: Int): String = formatDecimal(number, decimals)

    /** "feet_inches" to cm (parseFeetInches). */
    @JvmStatic
    fun feetInchesToCm(feetAndInches: String): Double = parseFeetInches(feetAndInches)

    /** value rounded half up to decimals places (roundTo). */
    @JvmStatic
    fun roundDecimals(value: Double, decimals: Int): Double = roundTo(value, decimals)

    /** A body measure's lower limit in cm as inches, rounded down to whole inches. */
    @JvmStatic
    fun toDisplayUnit(cm: Double): Double = kotlin.math.floor(toImperialLength(cm))

    /** A body measure's upper limit in cm as inches, rounded up to whole inches. */
    @JvmStatic
    fun toDisplayLimit(cm: Double): Double = kotlin.math.ceil(toImperialLength(cm))

    /** An energy value as whole-number text (the nutrition label's calories or kJ). */
    @JvmStatic
    fun formatNumber(value: Double): String = formatDecimal(value, 0)

    /** A nutrient amount rounded half up to one decimal (the nutrition label's grams). */
    @JvmStatic
    fun roundValue(value: Double): Double = roundTo(value, 1)
}
