package y1

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A version read as a number, rounded to two decimals so that "5.1" and "5.10" compare equal
 * whatever binary rounding the parse left.
 */
fun Double.normalizeVersion(): Double = BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toDouble()
