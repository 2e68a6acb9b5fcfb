/*
 * Holds the paywall screen's state and works out from it which product to show. The yearly and
 * monthly lookups map each PaywallStateKind to a fixed store ID and search the products list for
 * it, so the plan shown depends on paywallState. A null state throws instead of returning nothing.
 * fetchProductSelected follows productSelected, while fetchPriveRiaDiscount reads the separate
 * productsBillingClient list and turns two prices into a whole-percentage string. Every field is a
 * val, so a change of state needs a new instance, for example through copy.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass

import androidx.annotation.Keep
import app.billing.PaywallState
import app.billing.PaywallStateKind
import billing.PromotionalValue
import app.locale.SpecialOffer
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.InfluencerCode
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.ReferralCode
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import kotlin.math.roundToInt

@Keep
data class PaywallUIState(
    val paywallState: PaywallState? = PaywallStateKind.FIRST,
    val productSelected: String? = "family_plan",
    val products: List<PaywallProductUiState> = listOf(),
    val productsBillingClient: List<ProductBillingClient> = emptyList(),
    val showCloseButton: Boolean = true,
    val promotionalValue: PromotionalValue? = null,
    val specialOffer: SpecialOffer? = null,
    val referralCode: ReferralCode? = null,
    val influencerCode: InfluencerCode? = null,
    /** The store the user picked on the paywall's store picker; null until one is picked. */
    val storeId: String? = null
){
    /** The store products of the state ([productsBillingClient]), as the free-trial sheet reads them. */
    val productsList: List<ProductBillingClient>
        get() = productsBillingClient

    /**
     * Picks the yearly product for the current paywallState by exact storeID match. It returns
     * null when no product has that ID and throws Failure.InconsistentData when the state is null.
     */
    fun fetchProductsYearlyByState(): PaywallProductUiState? {
        return when (this.paywallState) {
            PaywallStateKind.FIRST -> {
                products.find { it.storeID == "P1Y_ab_testing" }
            }

            PaywallStateKind.SECOND -> {
                products.find { it.storeID == "P1Y_free_trial_offer" }
            }

            PaywallStateKind.THIRD -> {
                products.find { it.storeID == "P1Y_free_trial" }
            }

            PaywallStateKind.FOURTH -> {
                products.find { it.storeID == "P1Y_0" }
            }
            null -> throw Failure.InconsistentData()
        }
    }

    /**
     * Uses the same mapping for the monthly product: FIRST through THIRD all look up one shared
     * monthly ID, while FOURTH looks up a yearly ID.
     */
    fun fetchProductMonthlyByState(): PaywallProductUiState? {
        return when (this.paywallState) {
            PaywallStateKind.FIRST -> {
                products.find { it.storeID == "P1M_free_trial" }
            }

            PaywallStateKind.SECOND -> {
                products.find { it.storeID == "P1M_free_trial" }
            }

            PaywallStateKind.THIRD -> {
                products.find { it.storeID == "P1M_free_trial" }
            }

            PaywallStateKind.FOURTH -> {
                products.find { it.storeID == "P1Y_0" }
            }
            null -> throw Failure.InconsistentData()
        }
    }

    /**
     * productSelected defaults to "family_plan", the store ID that fetchPriveRiaDiscount also
     * looks up.
     */
    fun fetchProductSelected(): PaywallProductUiState? {
        return products.find { it.storeID == productSelected }
    }

    fun fetchPriveRiaDiscount(): String{
        try {
            // These lookups search productsBillingClient, not the products list that the other
            // fetch methods use, and an empty string comes back when either product is absent.
            val priveRia = productsBillingClient.find { it.storeID == "family_plan" }
            val priveRiaDiscount = productsBillingClient.find { it.storeID == "P1Y_ab_testing" }
            if(priveRia != null && priveRiaDiscount != null){
                // Saving of the family plan against six yearly plans, as a whole percentage
                val percentage = (1 - (priveRia.priceDouble / (priveRiaDiscount.priceDouble * 6))) * 100
                // For example, prices 30 and 10 give 1 - 30/60 = 0.5, so "50". If both prices are
                // 0 the ratio is NaN and roundToInt throws, which the catch turns into "".
                return percentage.roundToInt().toString()
            }
        }catch (e: Exception){
            e.printStackTrace()
            return ""
        }
        return ""
    }
}
