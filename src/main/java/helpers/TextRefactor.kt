package helpers

import java.util.Locale

/**
 * Tidies item names before they are shown or stored: trims, folds runs of spaces into one and
 * starts the name (or, with capitalizeEveryWord, every word) with a capital letter. The rest of
 * each word keeps its case, so brand spellings and units ("g", "ml") stay as they were.
 */
class TextRefactor(private val locale: Locale = Locale.getDefault()) {

    fun refactor(text: String, capitalizeEveryWord: Boolean): String {
        val words = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return ""
        return words.mapIndexed { index, word ->
            if (index == 0 || capitalizeEveryWord) word.replaceFirstChar { it.titlecase(locale) } else word
        }.joinToString(" ")
    }
}
