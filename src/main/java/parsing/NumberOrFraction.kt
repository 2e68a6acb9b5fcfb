package parsing

/**
 * A quantity typed as a number or a fraction, as the serving fields accept it: "2", "1.5" or
 * "1,5", "1/2", "1 1/2" (a whole part and a fraction) and the single-character fractions ("½",
 * "1½"). Null when the text is none of these or the fraction divides by zero.
 */
fun String.parseNumberOrFraction(): Double? {
    var text = trim().replace(',', '.')
    if (text.isEmpty()) return null
    // Single-character fractions become "a/b" after a space: "1½" -> "1 1/2".
    for ((symbol, fraction) in VULGAR_FRACTIONS) {
        if (text.contains(symbol)) text = text.replace(symbol.toString(), " $fraction").trim()
    }
    text.toDoubleOrNull()?.let { return it }
    val parts = text.split(Regex("\\s+"))
    return when (parts.size) {
        1 -> parseFraction(parts[0])
        2 -> {
            val whole = parts[0].toDoubleOrNull() ?: return null
            val fraction = parseFraction(parts[1]) ?: return null
            whole + fraction
        }
        else -> null
    }
}

/** The same parse for callers that pass the text as an argument. */
@JvmName("parseNumberOrFractionOf")
fun parseNumberOrFraction(text: String): Double? = text.parseNumberOrFraction()

private fun parseFraction(text: String): Double? {
    val slash = text.indexOf('/')
    if (slash <= 0 || slash == text.length - 1) return null
    val numerator = text.substring(0, slash).toDoubleOrNull() ?: return null
    val denominator = text.substring(slash + 1).toDoubleOrNull() ?: return null
    if (denominator == 0.0) return null
    return numerator / denominator
}

private val VULGAR_FRACTIONS = mapOf(
    '½' to "1/2", '⅓' to "1/3", '⅔' to "2/3", '¼' to "1/4", '¾' to "3/4",
    '⅕' to "1/5", '⅛' to "1/8", '⅜' to "3/8", '⅝' to "5/8", '⅞' to "7/8"
)
