package app.numbers

/** [value] with [decimals] decimals (UnitConverter.formatDecimals): 1.256 with 2 gives "1.26". */
fun formatDecimals(value: Double, decimals: Int): String = conversion.formatDecimals(value, decimals)

/** [value] rounded to [decimals] decimals, without a trailing ".0": 2.46 with 1 gives "2.5", 3.0 gives "3". */
fun formatRounded(value: Double, decimals: Int): String {
    val rounded = value.roundTo(decimals)
    return if (rounded % 1.0 == 0.0) rounded.toLong().toString() else rounded.toString()
}

/** Whether [text] is a number ("2", "1.5"). */
fun isNumeric(text: String): Boolean = numbers.isNumeric(text)
