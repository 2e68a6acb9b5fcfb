package pricing

import java.util.Currency
import java.util.Locale

/**
 * A currency the cancel flow names a user's price in, as the first commit uses it: an enum whose
 * entries are the ISO 4217 codes the app prices in (the currencies of DefaultsFactory's country table)
 * and whose [displayName] is the currency's name in the device's language. [currencyByCountry] maps an
 * ISO country code (upper case) to the code of the currency used there, [pricingByCurrency] a currency
 * code (upper case) to its entry (DefaultsFactory kind 17: the entries by their upper-cased names).
 */
enum class CountryPricing {
    DZD, AUD, EUR, USD, BDT, BOB, BRL, BGN, XAF, CAD, CLP, COP, CRC, CZK, XOF,
    DKK, EGP, GEL, GHS, GBP, HKD, HUF, INR, IDR, IQD, ILS, JPY, JOD, KZT, KES,
    CHF, MOP, MYR, MXN, MAD, MMK, NZD, NGN, NOK, PKR, PYG, PEN, PHP, PLN, QAR,
    RON, RUB, SAR, RSD, SGD, ZAR, KRW, LKR, SEK, TWD, TZS, THB, TRY, UAH, AED,
    VND;

    val displayName: String get() = Currency.getInstance(name).displayName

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
            entries.associateBy { it.name.uppercase(Locale.ROOT) }
        }
    }
}
