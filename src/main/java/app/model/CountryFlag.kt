package app.model

import androidx.annotation.DrawableRes
import com.dalrivo.technologies.Draleto.R
import java.util.Locale

/**
 * A country's flag: the drawable named flag_<code> (ISO code in lower case, e.g. flag_es), or
 * flag_unknown for a country without its own flag drawable.
 */
class CountryFlag(val country: String, @DrawableRes val imageRes: Int) {
    companion object {
        /** The flag of [country] (an ISO code such as "ES"); null when no country is given. */
        @JvmStatic
        fun fromCountry(country: String?): CountryFlag? {
            if (country.isNullOrBlank()) return null
            val code = country.trim().lowercase(Locale.ROOT)
            val imageRes = try {
                R.drawable::class.java.getField("flag_$code").getInt(null)
            } catch (e: NoSuchFieldException) {
                R.drawable.flag_unknown
            }
            return CountryFlag(code.uppercase(Locale.ROOT), imageRes)
        }
    }
}
