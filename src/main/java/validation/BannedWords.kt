package validation

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication

/**
 * The first word of the banned list (banned_team_name_words: names that pass for the app's staff
 * or accounts) the text holds as a whole word, ignoring case; "" when none.
 */
fun String.findBannedWord(): String {
    val words = split(Regex("[^\\p{L}\\p{N}]+")).map { it.lowercase() }.filter { it.isNotEmpty() }
    val banned = DraletoApplication.context.resources.getStringArray(R.array.banned_team_name_words)
    return banned.firstOrNull { it.lowercase() in words } ?: ""
}
