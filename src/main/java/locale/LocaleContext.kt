package locale

import android.content.Context
import app.ui.actions2.ViewUtils

/**
 * This context with its resources in [language] (the app's language setting, "ES", "EN", ...); an
 * empty setting (the device language) gives this context back unchanged.
 */
fun Context.wrapLocale(language: String): Context =
    if (language.isBlank()) this else ViewUtils.getLocalizedContext(this, language)
