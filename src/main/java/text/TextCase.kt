package text

import java.util.Locale

/** The text with its first letter in upper case and the rest as it is ("hola mundo" gives "Hola mundo"). */
fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** Every word with its first letter in upper case ("low in fat" gives "Low In Fat"). */
fun String.toTitleCase(): String =
    split(" ").joinToString(" ") { it.capitalize() }
