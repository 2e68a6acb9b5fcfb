package app.locale

import java.util.Currency
import java.util.Locale

/** Currency symbols as the user's language writes them. */
object CurrencyFormatter {

    /**
     * The symbol of the currency as written in language (an ISO 639 code such as "EN" or "es"):
     * an ISO 4217 code ("USD", "EUR") becomes that language's symbol for it ("US$" or "$",
     * "€"); any other symbol is already localized and comes back as it is. Blank input gives null.
     */
    @JvmStatic
    fun localizedCurrencySymbol(currencySymbol: String, language: String): String? {
        val symbol = currencySymbol.trim()
        if (symbol.isEmpty()) return null
        val locale = Locale(language.lowercase(Locale.ROOT))
        if (symbol.length == 3 && symbol.all { it.isLetter() && it.isUpperCase() }) {
            try {
                return Currency.getInstance(symbol).getSymbol(locale)
            } catch (e: IllegalArgumentException) {
                // Not a currency code: keep the text as it is
            }
        }
        return symbol
    }
}
