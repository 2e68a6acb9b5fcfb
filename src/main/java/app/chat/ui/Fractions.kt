package app.chat.ui

import kotlin.math.abs
import kotlin.math.floor

/**
 * [value] as the serving fields show a quantity in fractions (what parseNumberOrFraction reads
 * back): the whole part and the nearest fraction with a denominator of 2, 3, 4 or 8, for example
 * 1.5 -> "1 1/2", 0.25 -> "1/4", 2.0 -> "2", 0.33 -> "1/3". A rest too small for 1/8 is dropped.
 */
fun decimalToFraction(value: Double): String {
    val negative = value < 0
    val magnitude = abs(value)
    var whole = floor(magnitude).toLong()
    val rest = magnitude - whole
    var best: Pair<Int, Int>? = null
    var bestError = Double.MAX_VALUE
    for (denominator in intArrayOf(2, 3, 4, 8)) {
        for (numerator in 0..denominator) {
            val error = abs(rest - numerator.toDouble() / denominator)
            if (error < bestError - 1e-9) {
                bestError = error
                best = numerator to denominator
            }
        }
    }
    var (numerator, denominator) = best ?: (0 to 1)
    if (numerator == denominator) {
        whole += 1
        numerator = 0
    }
    val text = when {
        numerator == 0 -> whole.toString()
        whole == 0L -> "$numerator/$denominator"
        else -> "$whole $numerator/$denominator"
    }
    return if (negative && text != "0") "-$text" else text
}
