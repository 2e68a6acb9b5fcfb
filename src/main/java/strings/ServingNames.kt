package strings

import android.content.Context
import app.locale.Genders

/**
 * The serving name of a serving picker label: the label without the size in brackets ("Slice" of
 * "Slice (30 g)"), trimmed.
 */
fun cleanServingName(label: String): String = label.substringBefore(" (").trim()

/**
 * The shown name of a picker label: a gender's English label ("Male") in the user's language,
 * any other label as [cleanServingName] gives it.
 */
fun cleanServingName(label: String, context: Context): String {
    val gender = Genders.entries.firstOrNull { it.label == label }
    return if (gender != null) context.getString(gender.labelRes) else cleanServingName(label)
}
