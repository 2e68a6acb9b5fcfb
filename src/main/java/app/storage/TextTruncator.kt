package app.storage

/**
 * Cuts analytics text to what an event parameter may carry: at most maxLength characters, a null
 * text stays null.
 */
object TextTruncator {

    @JvmStatic
    fun truncate(maxLength: Int, text: String?): String? {
        if (text == null) return null
        return if (text.length <= maxLength) text else text.substring(0, maxLength)
    }
}
