package y1

import units.UnitConverter as Units

/**
 * The rounding and unit conversions of the onboarding summary and the dashboard's nutrition facts;
 * the conversions themselves are units.UnitConverter's.
 */
object UnitConverter {

    /** value rounded half up to decimals places. */
    @JvmStatic
    fun roundToDecimals(value: Double, decimals: Int): Double = Units.roundTo(value, decimals)

    /**
     * Calories as the "round calories" setting shows them: to the nearest 10 kcal (1,847 as 1,850).
     */
    @JvmStatic
    fun roundCalories(calories: Double): Double = Math.round(calories / 10.0) * 10.0

    /** A weight stored in kg, in kg when isKilos, else in lb. */
    @JvmStatic
    fun convertWeight(value: Double, isKilos: Boolean): Double =
        if (isKilos) value else value * Units.LB_PER_KG

    /** A nutrient amount (trans fats, water) rounded half up to one decimal for the dashboard. */
    @JvmStatic
    fun convert(value: Double): Double = Units.roundTo(value, 1)
}
