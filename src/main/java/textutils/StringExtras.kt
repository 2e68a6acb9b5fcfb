package textutils

/** Small text helpers of the calendar cells. */
object StringExtras {
    /** The first character of [text] (a weekday's initial); a space when it is empty. */
    @JvmStatic
    fun firstChar(text: String): Char = text.firstOrNull() ?: ' '
}
