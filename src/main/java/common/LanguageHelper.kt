package common

import android.content.Context
import app.locale.LanguageResIds

/** Names of the app's food database languages. */
object LanguageHelper {
    /** The string resource naming [language] ("ES" or "EN"); any other code throws (see LanguageResIds). */
    @JvmStatic
    fun getLanguageNameResId(context: Context, language: String): Int =
        LanguageResIds.getLanguageStringResId(context, language)
}
