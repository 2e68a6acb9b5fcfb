package app.locale

import android.content.Context
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure

/**
 * This function gets the resource id of the given language.
 */
object LanguageResIds {
    /**
     * Only the exact codes "ES" and "EN" resolve; any other value, lowercase included, throws
     * Failure.InconsistentData.
     */
    fun  getLanguageStringResId(context: Context, languageString:String): Int {
        return when (languageString) {
            "ES" -> R.string.languageSpanish
            "EN" -> R.string.languageEnglish
            else -> throw Failure.InconsistentData()
        }

    }

}
