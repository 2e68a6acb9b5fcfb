package formatting

import java.math.BigDecimal
import java.math.RoundingMode
import units.UnitConverter.ML_PER_FLUID_OUNCE

/**
 * Number helpers of the shopping list's amount texts ("1.5 kg", "284 g", "12 fl oz").
 */

/**
 * The number rounded half up to at most [decimals] decimals, without trailing zeros and always
 * with a dot: 1500.0 / 1000 to 1 decimal is "1.5", 2.0 is "2", 283.46 is "283.5".
 */
fun Double.formattedWithDecimals(decimals: Int): String {
    if (isNaN() || isInfinite()) return toString()
    val rounded = BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros()
    // stripTrailingZeros turns 100 into 1E+2; toPlainString keeps it "100".
    return if (rounded.signum() == 0) "0" else rounded.toPlainString()
}

/** Whether the number has no fractional part (2.0 yes, 1.456 no). */
fun Double.isWholeNumber(): Boolean = !isNaN() && !isInfinite() && this % 1.0 == 0.0

/** The number rounded half up to [decimals] decimals (two unless told), e.g. 2.345 to 2.35. */
fun Double.roundToDecimals(decimals: Int = 2): Double {
    if (isNaN() || isInfinite()) return this
    return BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}

/** The same rounding as [roundToDecimals], for callers that read it as a value ("1.456" to 1.46). */
fun Double.roundedToDecimals(decimals: Int): Double = roundToDecimals(decimals)

/**
 * The conversion between millilitres and fluid ounces that the shopping list uses for an amount
 * stored in fluid ounces when the user reads metric units: [fluidOunces] times 29.5735 ml (its
 * caller splits the result into "ml" and "l" at 1000), e.g. 8 fl oz is 236.6 ml.
 */
fun convertMlToFluidOunces(fluidOunces: Double): Double = fluidOunces * ML_PER_FLUID_OUNCE
