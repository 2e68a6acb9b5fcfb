package app.util.text

import text.capitalize

/** The text with its first letter in upper case (text.capitalize), under the name the import screen uses. */
fun String.capitalizeFirst(): String = capitalize()
