package purchases

import android.app.Activity
import android.app.Application
import android.util.Log
import app.locale.DiscountConstants
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import products.StoreProduct
import profile.LoadCallback
import java.time.Period
import java.util.Currency

/**
 * The paywall's purchases through the store's billing client: it loads the subscription products
 * the paywall offers, starts the store's purchase flow for one of them, and acknowledges a
 * purchase the store reports as paid. Nothing here marks a user premium: only the store's own
 * answer (a real purchase) is acted on, and on this host the billing client owns no purchases and
 * cannot start a purchase flow.
 */
class PurchaseRepository(private val billingClient: BillingClient) {

    /**
     * Starts the store's purchase flow for the product's offer. When the user already owns a
     * subscription, the new one replaces it with replacementMode (a
     * BillingFlowParams.SubscriptionUpdateParams.ReplacementMode value). Returns the store's answer.
     */
    suspend fun launchBillingFlow(
        activity: Activity,
        client: ProductBillingClient,
        replacementMode: Int
    ): BillingResult {
        if (!billingClient.connect()) {
            return result(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, "The store can't be reached")
        }
        val details = client.productDetails
            ?: return result(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "No store details for ${client.storeID}")
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        if (client.token.isNotEmpty()) productParams.setOfferToken(client.token)
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build()))
        val current = billingClient.querySubscriptionPurchases()
            .firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (current != null) {
            flowParams.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(current.purchaseToken)
                    .setSubscriptionReplacementMode(replacementMode)
                    .build()
            )
        }
        // The store shows its purchase screen over the activity, so the flow starts on the main thread.
        return withContext(Dispatchers.Main) { billingClient.launchBillingFlow(activity, flowParams.build()) }
    }

    /**
     * Starts the purchase of the product; Success carries the store's answer when the flow
     * started (the purchase itself then reaches the purchases-updated listener), Error tells why
     * it did not.
     */
    suspend fun purchase(activity: Activity?, product: ProductBillingClient): Response<BillingResult> {
        if (activity == null) {
            return Response.Error(IllegalStateException("No screen to start the purchase from"))
        }
        val result = launchBillingFlow(
            activity, product, BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
        )
        return if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            Response.Success(result)
        } else {
            Response.Error(IllegalStateException(result.debugMessage), result.debugMessage)
        }
    }

    /**
     * Loads the subscription products from the store and hands them to onLoaded. With
     * payWallFragmentView only the products the paywall pages show (StoreProduct) are kept. Each
     * product is named by its offer (offer id, else base plan id) when fetchId is set, else by
     * its store product id.
     */
    suspend fun fetchProducts(
        application: Application,
        payWallFragmentView: Boolean,
        onLoaded: LoadCallback,
        fetchId: Boolean
    ) {
        val paywallIds = StoreProduct.entries.map { it.id }
        val products = queryProducts(fetchId).filter { !payWallFragmentView || it.storeID in paywallIds }
        Log.d(TAG, "${products.size} store products loaded for ${application.packageName}")
        onLoaded.onLoaded(products)
    }

    /**
     * Every offer of the Play products that hold the paywall's plans (StoreProduct) the store has,
     * one product each, named as fetchProducts says; empty when the store has none or can't be
     * asked.
     */
    suspend fun queryProducts(fetchId: Boolean): List<ProductBillingClient> {
        // The store is asked for the Play products that hold the paywall's plans (DiscountConstants);
        // a plan id DiscountConstants does not know is asked for as it is.
        val productIds = StoreProduct.entries.map { product ->
            DiscountConstants.entries.firstOrNull { it.storeId == product.id }?.productId ?: product.id
        }.distinct()
        return billingClient.querySubscriptionDetails(productIds).flatMap { toProducts(it, fetchId) }
    }

    /**
     * The paywall's billing set-up (app.paywall2.BillingPriceLoader): connects to the store and
     * answers Success(true) when it holds a paid subscription of the user's, Success(false) when it
     * holds none, Error when the store can't be reached.
     */
    suspend fun initializeBilling(
        application: Application,
        forceExpiredView: Boolean,
        purchaseParams: app.flow.PurchaseParams
    ): Response<Boolean> {
        if (!billingClient.connect()) {
            return Response.Error(IllegalStateException("The store can't be reached"), "The store can't be reached")
        }
        val paid = billingClient.querySubscriptionPurchases().any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        Log.d(TAG, "billing set up for ${application.packageName} (forced expired view: $forceExpiredView): premium $paid")
        return Response.Success(paid)
    }

    /**
     * Acts on the store's answer to a purchase flow: a purchase the store reports as paid and not
     * yet acknowledged is acknowledged (the store refunds unacknowledged purchases). Any other
     * answer is only logged.
     */
    suspend fun handleBillingResult(result: BillingResult, purchase: Purchase?): Response<Boolean> {
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchase == null) {
            Log.d(TAG, "purchase flow ended: ${result.responseCode} ${result.debugMessage}")
            return Response.Error(IllegalStateException(result.debugMessage), result.debugMessage)
        }
        if (!purchase.needsAcknowledgement) return Response.Success(purchase.isAcknowledged)
        val acknowledged = billingClient.acknowledge(purchase)
        return if (acknowledged.responseCode == BillingClient.BillingResponseCode.OK) {
            Response.Success(true)
        } else {
            Response.Error(IllegalStateException(acknowledged.debugMessage), acknowledged.debugMessage)
        }
    }

    /**
     * Verifies the purchase the store reported for [product] (PurchaseResultCoroutine): a paid
     * purchase not yet acknowledged is acknowledged (handleBillingResult); the answer is the
     * purchase, or the store's refusal.
     */
    suspend fun verifyPurchase(activity: Activity, purchase: Purchase, product: ProductBillingClient, client: BillingClient): Response<Purchase> =
        when (val acknowledged = handleBillingResult(result(BillingClient.BillingResponseCode.OK, ""), purchase)) {
            is Response.Success -> Response.Success(purchase)
            is Response.Error -> Response.Error(acknowledged.failure, acknowledged.errorMessage)
        }

    private fun toProducts(details: ProductDetails, fetchId: Boolean): List<ProductBillingClient> =
        details.subscriptionOfferDetails.orEmpty().mapNotNull { offer ->
            // The last phase is the recurring price; earlier phases are trials or introductory prices.
            val phases = offer.pricingPhases.pricingPhaseList
            val recurring = phases.lastOrNull() ?: return@mapNotNull null
            val firstPhase = phases.first()
            val priceDouble = recurring.priceAmountMicros / 1_000_000.0
            val currencyCode = recurring.priceCurrencyCode
            val symbol = try {
                Currency.getInstance(currencyCode).symbol
            } catch (e: IllegalArgumentException) {
                currencyCode
            }
            val months = try {
                Period.parse(recurring.billingPeriod).toTotalMonths().toInt().coerceAtLeast(1)
            } catch (e: Exception) {
                1
            }
            ProductBillingClient(
                storeID = if (fetchId) offer.offerId ?: offer.basePlanId else details.productId,
                price = recurring.formattedPrice,
                priceByMonth = ProductBillingClient.fetchPriceByMonth(months, priceDouble, symbol, currencyCode),
                currencySymbol = symbol,
                discount = "",
                token = offer.offerToken,
                precioTachado = if (firstPhase !== recurring) recurring.formattedPrice else "",
                productDetails = details,
                priceDouble = priceDouble,
                priceWithDiscount = if (firstPhase !== recurring) firstPhase.formattedPrice else null
            )
        }

    private fun result(code: Int, message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    private companion object {
        const val TAG = "PurchaseRepository"
    }
}
