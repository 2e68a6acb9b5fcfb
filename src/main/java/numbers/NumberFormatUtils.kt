package numbers

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounding and checks of the numbers the paywall prints. */
object NumberFormatUtils {

    /** value rounded half up to the given number of decimals (2.345 to 2 decimals: 2.35). */
    @JvmStatic
    fun roundToDecimals(value: Double, decimals: Int): Double {
        if (value.isNaN() || value.isInfinite()) return value
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()
    }

    /** value rounded half up to two decimals. */
    @JvmStatic
    fun roundToTwoDecimals(value: Double): Double = roundToDecimals(value, 2)

    /** Whether text is a whole or decimal number ("58", "-3", "9.5"); blank text is not. */
    @JvmStatic
    fun isNumeric(text: String): Boolean = text.isNotBlank() && text.trim().toDoubleOrNull() != null
}
