package countries

import app.locale.AppConfig

/** Country-code lists the nutrition labels choose by. */
object CountryCodes {

    /** The countries whose labels declare salt rather than sodium (see AppConfig.saltCountryCodes). */
    @JvmStatic
    fun saltCountries(): List<String> = AppConfig.saltCountryCodes()

    @JvmStatic
    fun saltCountryCodes(): List<String> = AppConfig.saltCountryCodes()
}
