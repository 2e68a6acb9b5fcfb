package app.locale

import java.util.Locale

/**
 * Country-dependent defaults: the energy unit for users without a stored one, which label field
 * holds salt, and which countries get the Spanish catalogue. Country values are ISO 3166 alpha-2
 * codes in upper case, as User.country stores them.
 */
object AppConfig {

    /** Countries whose food labels give energy in kilojoules. */
    private val kilojouleCountries = listOf("AU", "NZ")

    /**
     * The countries whose nutrition labels declare sodium in milligrams (the Americas); the food
     * comparison shows sodium in mg there and salt in grams elsewhere.
     */
    @JvmField
    val COUNTRY_LIST: List<String> = listOf(
        "US", "CA", "MX", "GT", "SV", "HN", "NI", "CR", "PA", "CU", "DO", "PR", "CO", "VE", "EC", "PE",
        "BO", "CL", "AR", "UY", "PY", "BR",
    )

    /** Spanish-speaking countries: their users get Spanish text and the Spanish food database. */
    @JvmField
    val spanishSpeakingCountries: List<String> = listOf(
        "ES", "MX", "AR", "CO", "PE", "VE", "CL", "EC", "GT", "CU", "BO", "DO", "HN", "PY", "SV", "NI",
        "CR", "PA", "UY", "PR", "GQ",
    )

    @JvmField
    val esCountries: List<String> = spanishSpeakingCountries

    /*
     * The countries of the Tallaria premium A/B tests (text and voice) and of the onboarding NPS
     * prompt. The recovered code does not hold the shipped lists; these follow the Spanish
     * catalogue's countries, where those features were offered.
     */

    /** Countries where the text premium A/B test runs. */
    @JvmField
    val textPremiumCountries: List<String> = spanishSpeakingCountries

    /** Countries where the voice premium A/B test runs. */
    @JvmField
    val voicePremiumCountries: List<String> = spanishSpeakingCountries

    /** Countries where the NPS prompt is always shown in onboarding. */
    @JvmStatic
    fun npsOnboardingCountries(): List<String> = spanishSpeakingCountries

    /** The locale of this device, for the fixed numeric "dd-MM-yyyy" keys. */
    @JvmStatic
    val locale: Locale
        get() = Locale.getDefault()

    /** The language of this device ([locale]), as the progress screens' day keys name it. */
    @JvmStatic
    val currentLanguage: String
        get() = locale.language

    /** The default country of the day keys (CountryCodes.DEFAULT). */
    const val DEFAULT = CountryCodes.DEFAULT

    /** The locale of the day keys for a country; the same for every country (see locale). */
    @JvmStatic
    fun getLocale(country: String?): Locale = locale

    @JvmStatic
    fun localeFor(country: String?): Locale = locale

    /**
     * Countries whose nutrition labels declare salt rather than sodium: the European Union under
     * its labelling rules, and the European countries that follow them (every other European
     * country with a country code, Turkey counted). The dashboards scan the first 46 entries of
     * this list (util.AppUtils' SecondDashboard, d_2's nutrient rows), so it holds 46.
     */
    /** The countries whose users get salt (not sodium) in the recipe's macro edit: [saltCountryCodes]. */
    @JvmStatic
    fun countryCodes(): List<String> = saltCountryCodes()

    @JvmStatic
    fun saltCountryCodes(): List<String> = listOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
        "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB", "CH", "NO", "IS", "LI",
        "AL", "AD", "BA", "BY", "MD", "MC", "ME", "MK", "RU", "SM", "RS", "TR", "UA", "VA",
    )

    /** True when countryCode's labels use kilojoules, so kJ is that user's default unit. */
    @JvmStatic
    fun usesKilojoules(countryCode: String?): Boolean =
        countryCode != null && kilojouleCountries.contains(countryCode.uppercase(Locale.ROOT))

    /** The default-unit check of the bottom sheets: kJ for countryCode, see usesKilojoules. */
    @JvmStatic
    fun isMetric(countryCode: String?): Boolean = usesKilojoules(countryCode)

    /** The default-unit check of the dialogs: kJ for countryCode, see usesKilojoules. */
    @JvmStatic
    fun isCountryCodeLatinGroup(countryCode: String?): Boolean = usesKilojoules(countryCode)
}
