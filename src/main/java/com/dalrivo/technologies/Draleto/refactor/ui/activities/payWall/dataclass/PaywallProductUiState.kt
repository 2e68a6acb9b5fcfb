/*
 * Holds the display data for one paywall product and classifies that product by its storeID. The
 * defaults describe a yearly free-trial product, so an instance built with no arguments counts as
 * a free trial. Each is-check compares storeID against fixed ID strings. fetchCurrencySymbol reads
 * the application context and the current user's language to build a localized label.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass

import androidx.annotation.Keep
import app.analytics.flags.UserSession
import app.locale.CurrencyFormatter
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication

@Keep
data class PaywallProductUiState(
    val storeID: String = "P1Y_free_trial_offer",
    val price: String? = null,
    val productTitle: String = "Yearly",
    val priceTotalLabel: String = "$38.99/year",
    val priceByMonth: String = "$3.25/mo",
    val priceByDay: String = "$0.16",
    val currencySymbol: String? = null,
    val priceDouble: Double? = null,
) {

    companion object{
        /**
         * Exposed as a static field for Java callers; isFreeTrial needs an exact match against one
         * of these five IDs.
         */
        @JvmField
        val freeTrialStoreIds: List<String> = listOf(
            "P1Y_free_trial_offer",
            "P1Y_free_trial",
            "family_plan_free_trial",
            "P1Y_free_trial_extended",
            "P1Y_30_days_free",
        )
    }

    fun isFreeTrial(): Boolean {
        return freeTrialStoreIds.contains(storeID)
    }

    /**
     * Uses its argument rather than the currencySymbol property, and passes an empty string to the
     * resource when the formatter returns null.
     */
    fun fetchCurrencySymbol(currencySymbol: String): String {
        // Falls back to English when no user language is known
        return DraletoApplication.getAppContext().getString(R.string.analytics_view,
            CurrencyFormatter.localizedCurrencySymbol(currencySymbol,
                UserSession.currentUser?.language ?: "EN") ?: "") }

    fun isCancelSubscription(hasExtendedSevenDays: Boolean): Boolean {
        // A true flag alone makes this true for any storeID.
        return listOf("P1M_fifty_percent_offer", "P1Y_fourty_percent_offer").contains(storeID) || hasExtendedSevenDays
    }

    fun isPriveria(): Boolean {
        return storeID == "family_plan" || storeID == "family_plan_free_trial"
    }

    fun isMonthSubscription(): Boolean {
        return listOf("P1M_free_trial", "P3M_0", "P3M_1", "P6M_1", "P6M_0", "P1M_0").contains(storeID)
    }

    fun isOneYear(): Boolean {
        return storeID == "P1Y_ab_testing"
    }
}
