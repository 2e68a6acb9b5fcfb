package app.locale

import android.content.Context
import com.dalrivo.technologies.Draleto.R
import app.ui.actions2.StringResources

/**
 * The genders a user can pick. [value] is what the user record stores ("Hombre"/"Mujer", as the
 * rest of the app compares it), [label] the English name and [labelRes] the shown, localized name.
 */
enum class Genders(val value: String, val label: String, val labelRes: Int) {
    MALE("Hombre", "Male", R.string.Man),
    FEMALE("Mujer", "Female", R.string.Woman);

    /** The key the user record keeps; the same as [value]. */
    val key: String get() = value

    /** The value to store in the user record for this gender. */
    val genderValue: String get() = value

    companion object {
        /**
         * Finds the gender whose stored (Spanish) value, English label or localized label equals
         * [text], ignoring case; null when none does.
         */
        fun getFromValueEnglish(text: String?, context: Context): Genders? {
            if (text == null) return null
            return entries.firstOrNull {
                it.value.equals(text, ignoreCase = true) ||
                    it.label.equals(text, ignoreCase = true) ||
                    StringResources.getString(it.labelRes, context).equals(text, ignoreCase = true)
            }
        }
    }
}
