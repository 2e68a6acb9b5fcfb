package countries

import app.locale.AppConfig

/** Country-code lists the nutrition labels choose by. */
object CountryCodes {

    /** Spain and Mexico: the Spanish-speaking countries whose meal names differ ("comida"). */
    const val ES = "ES"
    const val MX = "MX"

    /** The countries whose labels declare salt rather than sodium (see AppConfig.saltCountryCodes). */
    @JvmStatic
    fun saltCountries(): List<String> = AppConfig.saltCountryCodes()

    @JvmStatic
    fun saltCountryCodes(): List<String> = AppConfig.saltCountryCodes()
}
