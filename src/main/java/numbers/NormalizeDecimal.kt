package numbers

/**
 * The number typed in a measure field, as text a Double parses: the digits and the first decimal
 * separator (a comma read as a dot); a unit suffix or the "- -" placeholder are dropped, so "72,5 cm"
 * gives "72.5" and "- - cm" gives "".
 */
fun normalizeDecimal(text: String): String {
    val result = StringBuilder()
    var hasSeparator = false
    for (c in text) {
        when {
            c.isDigit() -> result.append(c)
            (c == '.' || c == ',') && !hasSeparator -> {
                hasSeparator = true
                result.append('.')
            }
        }
    }
    return result.toString()
}
