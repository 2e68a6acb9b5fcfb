@file:JvmName("TextExtensions")

package app.chat.ui

import java.util.Locale

/**
 * The number in a label such as "70,5 kg": its digits and decimal point, a decimal comma read as
 * a point. Empty when the text holds no digits.
 */
fun String.extractNumbers(): String =
    replace(',', '.').filter { it.isDigit() || it == '.' }

@JvmName("extractNumbersOf")
fun extractNumbers(text: String): String = text.extractNumbers()

/** Only the digits of the text, e.g. "12 km/h" as "12" (the speed and target inputs). */
fun String.extractDigits(): String = filter { it.isDigit() }

/** Every word with an upper-case first letter, e.g. "marzo de 2025" as "Marzo De 2025". */
fun String.toTitleCase(): String =
    split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

@JvmName("toTitleCaseOf")
fun toTitleCase(text: String): String = text.toTitleCase()

/** The text with an upper-case first letter, the rest as it is, e.g. "green onion" as "Green onion". */
fun capitalize(text: String): String =
    text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
