package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Puts [context]'s resources (and the default locale) in the app's language setting ("ES", "EN",
 * ...), for components such as services that build views outside an activity. An empty setting
 * (the device language) leaves everything as it is.
 */
fun setAppLocale(context: Context, language: String) {
    if (language.isBlank()) return
    val locale = Locale(language.lowercase(Locale.ROOT))
    Locale.setDefault(locale)
    val resources = context.resources
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    @Suppress("DEPRECATION")
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
