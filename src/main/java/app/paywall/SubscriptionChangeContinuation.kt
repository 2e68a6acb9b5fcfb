/*
 * Reacts to the latest purchase state by finishing a subscription change. For loaded purchases it
 * saves the store ID, hands each purchase to the billing handler and refreshes the selected
 * product in the payment info. Error states go to the view model, and the remaining states are
 * only printed or ignored. invoke reads purchaseState once, so each call handles a single
 * snapshot. The two family plans also create a request keyed by the current user's ID.
 */
package app.paywall

import androidx.compose.runtime.MutableState as b0_2
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment as C_2
import app.observers.DispatchAction
import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import app.sync.AlreadyOwnedSentinel as AlreadyOwned
import app.sync.IgnoredSentinel
import app.sync.ErrorSentinel as PurchaseError
import app.sync.LoadingSentinel as PurchaseLoading
import app.sync.PurchasedSentinel as PurchasesLoaded
import app.sync.Sentinel
import app.sync.UnhandledSentinel
import app.sync.UserCanceledSentinel as UserCanceled
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest
import handlers.IndexedCallback
import firebaseanalytics.b

class SubscriptionChangeContinuation(
    private val purchaseState: b0_2<Sentinel?>?,
    private val context: Context,
    private val viewModel: PaywallViewModel,
    private val billingClient: HomeViewModel?,
    private val userState: b0_2<User?>?,
    private val storeIdState: b0_2<String?>,
    private val loadingState: b0_2<Boolean>,
    private val fragmentActivity: C_2
) {

    /**
     * A null purchaseState or a null value falls to the null branch and does nothing.
     */
    suspend operator fun invoke() {
        val currentState = purchaseState?.value
        when (currentState) {

            is PurchasesLoaded -> {
                for (purchase in currentState.purchases) {
                    // A null store ID ends the whole invoke, not just this iteration, so any
                    // remaining purchases are skipped.
                    val storeIDProcessed = storeIdState.value ?: return
                    // Loading is raised before processing, and the callbacks passed below receive
                    // the same loadingState.
                    loadingState.value = true
                    FirebaseAnalytics.getInstance(context).b(
                        Bundle(),
                        "changeSubscriptionPurchaseDOne"
                    )
                    viewModel.saveCode(storeIDProcessed)
                    viewModel.setLoading(true)

                    // Both the family plan and its free-trial variant take this branch, and only
                    // this branch creates a request.
                    if (storeIdState.value == "family_plan" || storeIdState.value == "family_plan_free_trial") {
                        billingClient?.processPurchase(
                            purchase,
                            purchase.products.first(),
                            storeIDProcessed,
                            null,
                            IndexedCallback(19)
                        )
                        // userState and the user it holds must both be non-null here, since both
                        // are force-unwrapped.
                        val code = userState!!.value!!.userID
                        val request = CreatePriveRiaRequest(code)
                        viewModel.createPriveRia(
                            request,
                            DispatchAction(
                                fragmentActivity,
                                loadingState,
                                19
                            )
                        )
                    } else {
                        // Any other plan is processed with ChartEffectBlock, which also receives
                        // the loading state and the context.
                        billingClient?.processPurchase(
                            purchase,
                            purchase.products.first(),
                            storeIDProcessed,
                            null,
                            ChartEffectBlock(1,loadingState,context)
                        )
                    }
                    // Obtener la lista de productos desde el ViewModel
                    val productList = viewModel.billingProducts?.value
                    productList?.let { products ->
                        val selectedProduct = products.firstOrNull { it.storeID == storeIdState.value }
                        selectedProduct?.let {
                            // Actualizar el producto seleccionado
                            val currentPaymentInfo = viewModel.paymentInfo?.value
                            // If the payment info holds null, the copy is null and null is passed
                            // on.
                            val updatedPaymentInfo = currentPaymentInfo?.copy(product = it)
                            viewModel.paymentInfo.k(updatedPaymentInfo)
                        }
                    }
                }
            }

            is AlreadyOwned -> {
                // AlreadyOwned, UserCanceled and Loading only print to standard output.
                println("ALREADY OWNED (se ejecuta solo una vez por cambio)")
            }

            is PurchaseError -> { viewModel.onBillingResult(
                currentState.billingResult
            ) }

            is UserCanceled -> {
                println("USER CANCELED (se ejecuta solo una vez por cambio)")
            }

            is PurchaseLoading -> {
                println("LAODINGGGGG (se ejecuta solo una vez por cambio)")
            }
            is IgnoredSentinel->{}
            // UnhandledSentinel is matched as a single object, and the other states are matched by
            // type.
            UnhandledSentinel -> {}
            null -> {}
        }
    }
}
