package numbers

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * value rounded half up to [decimals] decimals, as text without trailing zeros: 2.0 gives "2",
 * 2.345 with 2 gives "2.35".
 */
fun roundToString(value: Double, decimals: Int): String {
    if (value.isNaN() || value.isInfinite()) return value.toString()
    return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}

/** Whether text is a whole or decimal number ("58", "-3", "9.5"); blank text is not. */
fun isNumeric(text: String): Boolean = NumberFormatUtils.isNumeric(text)

/** Whether this text is a whole or decimal number (NumberFormatUtils.isNumeric). */
@JvmName("isNumericText")
fun String.isNumeric(): Boolean = NumberFormatUtils.isNumeric(this)

/** The same check as a property. */
val String.isNumeric: Boolean
    @JvmName("isNumericValue")
    get() = NumberFormatUtils.isNumeric(this)

/** value with at most [decimals] places and no trailing zeros (UnitConverter.formatDecimal), as the counters show it. */
fun formatDecimal(value: Float, decimals: Int): String = units.UnitConverter.formatDecimal(value, decimals)
