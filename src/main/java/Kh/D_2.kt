package Kh

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.data.preferences.AppPreferences
import app.paywall.OfferType
import app.paywall.PurchaseUpdateHandler
import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import app.sync.Sentinel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The discount offer screen's effect keyed on the store's latest purchase answer
 * (AppUtils.discountOfferScreen), built as (purchase state, loading, profile, product id, offer type,
 * completion, context, view model box, home view model box): it hands the answer to
 * PurchaseUpdateHandler with the same states.
 */
class D_2(
    private val purchaseState: Any?,
    private val isLoading: Any?,
    private val profileState: Any?,
    private val productIdState: Any?,
    private val offerTypeState: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val context: Context,
    private val viewModelRef: kotlin.jvm.internal.A_2,
    private val homeViewModelRef: kotlin.jvm.internal.A_2
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            val viewModel = Ref.ObjectRef<PaywallViewModel?>()
            viewModel.element = viewModelRef.d as PaywallViewModel?
            val homeViewModel = Ref.ObjectRef<HomeViewModel?>()
            homeViewModel.element = homeViewModelRef.d as HomeViewModel?
            PurchaseUpdateHandler(
                purchaseState as State<Sentinel?>?,
                isLoading as MutableState<Boolean>,
                profileState as MutableState<AppPreferences?>,
                productIdState as MutableState<String>,
                offerTypeState as MutableState<OfferType?>,
                context, viewModel, homeViewModel
            ).handle()
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
