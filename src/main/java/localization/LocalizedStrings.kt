package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The string [resId] in the language of [context] (a context from [withLanguage] gives that language's text). */
fun getStringResource(resId: Int, context: Context): String = context.getString(resId)

/**
 * A context whose resources use [language] (the saved APP_LANGUAGE, e.g. "ES" or "EN"); an empty
 * language leaves the context as it is.
 */
fun Context.withLanguage(language: String): Context {
    if (language.isBlank()) return this
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale.forLanguageTag(language.lowercase(Locale.ROOT)))
    return createConfigurationContext(configuration)
}
