package pricing

import java.util.Currency
import java.util.Locale

/**
 * A currency the cancel flow names a user's price in: its ISO 4217 [code] and its [displayName] in
 * the device's language. The tables come from the platform's currency data: [currencyByCountry]
 * maps an ISO country code (upper case) to the code of the currency used there, and
 * [pricingByCurrency] a currency code (upper case) to its CountryPricing.
 */
data class CountryPricing(
    val code: String,
    val displayName: String,
) {
    companion object {
        @JvmField
        val currencyByCountry: Lazy<Map<String, String>> = lazy {
            Locale.getISOCountries().mapNotNull { country ->
                val currency = try {
                    Currency.getInstance(Locale("", country))
                } catch (e: IllegalArgumentException) {
                    null
                }
                currency?.let { country.uppercase(Locale.ROOT) to it.currencyCode }
            }.toMap()
        }

        @JvmField
        val pricingByCurrency: Lazy<Map<String, CountryPricing>> = lazy {
            Currency.getAvailableCurrencies().associate { currency ->
                currency.currencyCode.uppercase(Locale.ROOT) to CountryPricing(currency.currencyCode, currency.displayName)
            }
        }
    }
}
