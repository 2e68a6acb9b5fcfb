package strings

import app.util.text.capitalizeFirst as capitalized

/** [text] with its first letter in upper case. */
fun capitalizeFirst(text: String): String = capitalized(text)
