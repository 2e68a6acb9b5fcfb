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

    /**
     * The countries whose nutrition labels declare sodium in milligrams (the Americas); the food
     * comparison shows sodium in mg there and salt in grams elsewhere.
     */
    @JvmStatic
    fun getCountryCodes(): List<String> = AppConfig.COUNTRY_LIST

    /** True when countryCode's labels use kilojoules (AppConfig.usesKilojoules). */
    @JvmStatic
    fun usesKilojoules(countryCode: String?): Boolean = AppConfig.usesKilojoules(countryCode)

    /**
     * The main category of a stored category path: its first part ("Dairy" for
     * "Dairy > Cheese" or "Dairy/Cheese"); null for a blank category.
     */
    @JvmStatic
    fun mainCategory(category: String): String? =
        category.split('>', '/', '|').firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }
}
