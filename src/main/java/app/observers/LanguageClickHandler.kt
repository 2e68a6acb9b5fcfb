package app.observers

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment

/** Switches the language: variant 0 to English, any other to Spanish. */
internal class LanguageClickHandler(
    private val fragment: WelcomeFragment,
    private val variant: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (variant) {
            // The clicked view is ignored. Only variant picks the code, and any nonzero value
            // means Spanish.
            0 -> fragment.changeLanguage(languageCode = "EN")
            else -> fragment.changeLanguage(languageCode = "ES")
        }
    }
}
