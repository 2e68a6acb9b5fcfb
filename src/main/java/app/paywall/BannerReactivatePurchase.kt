/*
 * Reacts to the current purchase-state value: on a successful purchase it turns the loading flag
 * on, logs a bannerReactivatePurchase event through the paywall config's event logger, and passes
 * each purchase to the fragment entry's processPurchase together with the selected product's store
 * ID. On a billing error it hands the result to the view model, and other states only print or do
 * nothing. The view model and fragment arrive in ObjectRef holders, so their elements are read at
 * call time and may be null.
 */
package app.paywall

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState
import app.navigation.FragmentComponentEntry
import app.paywall2.PaywallViewModel
import app.sync.AlreadyOwnedSentinel
import app.sync.ErrorSentinel
import app.sync.IgnoredSentinel
import app.sync.NoOpSentinel as InactiveSentinel
import app.sync.LoadingSentinel
import app.sync.PurchasedSentinel
import app.sync.Sentinel
import app.sync.UserCanceledSentinel
import kotlin.jvm.internal.Ref.ObjectRef

public suspend fun bannerReactivatePurchase(
    purchaseState: State<Sentinel?>?,
    payWallViewModel: ObjectRef<PaywallViewModel?>,
    selectedProduct: PaywallProductUiState?,
    payWallFragment: ObjectRef<FragmentComponentEntry?>,
    loadingObserve: MutableState<Boolean>,
    context: Context
) {
    // A null holder or a null value falls through to the else branch and does nothing.
    when (val currentState = purchaseState?.value) {
        is PurchasedSentinel -> {
            loadingObserve.value = true
            // Logging runs only when both the view model and its payWallConfig exist, and any
            // logger exception is caught so the purchase handling below still runs.
            payWallViewModel.element?.payWallConfig?.let { config ->
                try {
                    Log.d("LogEvent", " ======= bannerReactivatePurchase ==========")
                    val bundle = Bundle().apply {
                        putString("source", "manageSub")
                    }
                    config.eventLogger().logEvent(bundle, "bannerReactivatePurchase")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            for (purchase in currentState.purchases) {
                // With no selected product the whole function returns at the first purchase, so
                // nothing is processed and loadingObserve stays true.
                val secondaryPlansStoresId = selectedProduct?.storeID ?: return
                val packageName = secondaryPlansStoresId

                // The !! assertions require the view model holder to be filled by this point.
                payWallViewModel.element!!.saveCode(packageName)
                payWallViewModel.element!!.setLoading(true)
                payWallFragment.element?.let { entry ->
                    val productDetails = purchase.products.first()
                    entry.processPurchase(
                        purchase,
                        productDetails,
                        secondaryPlansStoresId,
                        null,
                        ChartEffectBlock(2, loadingObserve, context)
                    )
                }
            }
        }

        is UserCanceledSentinel -> {
            println("USER CANCELED (se ejecuta solo una vez por cambio)")
        }

        is AlreadyOwnedSentinel -> {
            println("ALREADY OWNED (se ejecuta solo una vez por cambio)")
        }

        is ErrorSentinel -> {
            // Requires the view model holder to be filled, as above.
            payWallViewModel.element!!.handleBillingError(currentState.billingResult)
        }

        is LoadingSentinel -> {
            println("LAODINGGGGG (se ejecuta solo una vez por cambio)")
        }

        is IgnoredSentinel -> {}
        is InactiveSentinel -> {}
        else -> {}
    }
}
