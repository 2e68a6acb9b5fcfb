@file:JvmName("TextFormat")

package textformat

import numberformat.formatNumber

// The calorie fields' text helpers: the fields show "= 1,850" or "- 20%", and the values are read
// back from their digits.

/** The digits of [text] alone ("= 1,850" gives "1850", "- 20%" gives "20"). */
fun deleteSpecialCharacter(text: String): String = text.filter { it.isDigit() }

/** The digits and the decimal point of [text] ("- 12.5%" gives "12.5"). */
fun keepNumericCharacters(text: String): String = text.filter { it.isDigit() || it == '.' }

/** A whole number of [text] with its thousands grouped, as the fields show it; other text as given. */
fun formatLabel(text: String): String = keepNumericCharacters(text).toIntOrNull()?.let { formatNumber(it) } ?: text
