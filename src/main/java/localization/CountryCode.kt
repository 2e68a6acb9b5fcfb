@file:JvmName("CountryCode")

package localization

import android.content.Context

/** The country of the device's first locale ("AU", "US"...). */
fun fetchCountryCode(context: Context): String = context.resources.configuration.locales[0].country
