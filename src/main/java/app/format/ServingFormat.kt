package app.format

/** Serving option texts of the recipe sheet ("1 cup (240 g)", "1/2"). */
object ServingFormat {
    /** The serving's name of an option: the text before its "(" part, trimmed. */
    fun extractServingName(option: String): String = option.substringBefore("(").trim()

    /** Whether [text] is a fraction such as "1/2" or "1 1/2". */
    fun isFraction(text: String?): Boolean =
        text != null && Regex("""^\s*(\d+\s+)?\d+\s*/\s*\d+\s*$""").matches(text)
}
