package numbers

/**
 * The value as a serving count is shown: rounded half up to at most [decimals] places, without
 * trailing zeros (2.0 as "2", 1.50 as "1.5").
 */
fun Double.formatAmount(decimals: Int): String {
    val rounded = roundTo(decimals)
    return if (rounded % 1.0 == 0.0) rounded.toLong().toString() else rounded.toString()
}

/** The value rounded half up to [decimals] places, as text without trailing zeros (see formatAmount). */
fun Double.roundDecimals(decimals: Int): String = formatAmount(decimals)
