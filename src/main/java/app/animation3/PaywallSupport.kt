package app.animation3

import android.content.Context
import app.data.preferences.AppPreferences
import app.locale.LanguageResIds
import app.planner2.PlanViewModel
import app.sync.DraletoEventLogger
import android.os.Bundle
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import utils.FitiaUtils

/*
 * What the family-plan paywall (PaywallScreen.PaywallContent) and its purchase handling
 * (purchaseCoroutine) read besides their view models.
 */

/** The paid period the store last reported: it ends at [endDate] and lasts [totalDays] whole days. */
data class SubscriptionDays(val totalDays: Int, val endDate: Date)

/**
 * The paid period from the last purchase or reactivation (getLastReactivate; now when none is
 * stored) to the end the store reported (getSuscriptionCancelledInfo().expirationDate); null while
 * no end is known.
 */
fun AppPreferences.getSubscriptionDaysOrNull(): SubscriptionDays? {
    val end = getSuscriptionCancelledInfo()?.expirationDate ?: return null
    if (end <= 0L) return null
    val start = getLastReactivate().takeIf { it > 0L } ?: System.currentTimeMillis()
    val days = TimeUnit.MILLISECONDS.toDays((end - start).coerceAtLeast(0L)).toInt()
    return SubscriptionDays(days, Date(end))
}

/** Logs the sign-up that a purchase completes ("signUp"): the paid days and where the paywall was opened from. */
fun DraletoEventLogger.logSignUp(subscriptionDays: Int, origin: String?) {
    val bundle = Bundle()
    bundle.putInt("subscriptionDays", subscriptionDays)
    bundle.putString("origin", origin ?: "")
    logEvent(bundle, "signUp")
}

/**
 * The paywall's start: shows today's record in the plan view model when none is shown yet, so a
 * purchase re-reads the record the user sees (purchaseCoroutine). Nothing without a view model.
 */
suspend fun planViewModelCoroutine(planViewModel: PlanViewModel?) {
    if (planViewModel != null && planViewModel.dailyRecordLive.value == null) {
        planViewModel.selectDate(Date())
    }
}

/**
 * The app's language code in capitals ("ES", "EN"): [language] when given, else the app's setting,
 * else the device's language.
 */
fun FitiaUtils.Companion.fetchLanguage(context: Context, language: String?): String =
    language?.takeIf { it.isNotEmpty() }
        ?: AppPreferences(context).getAppLanguage().takeIf { !it.isNullOrEmpty() }
        ?: Locale.getDefault().language.uppercase(Locale.ROOT)

/**
 * The name of the currency whose symbol is [currencySymbol] in the language [language] ("ES",
 * "EN"), from java.util.Currency; null when no currency has that symbol.
 */
fun LanguageResIds.currencyLabel(currencySymbol: String, language: String): String? {
    if (currencySymbol.isEmpty()) return null
    val locale = Locale(language.lowercase(Locale.ROOT))
    val currency = Currency.getAvailableCurrencies().firstOrNull {
        it.currencyCode == currencySymbol || it.getSymbol(locale) == currencySymbol || it.symbol == currencySymbol
    } ?: return null
    return currency.getDisplayName(locale)
}
