package Eh

import android.content.Context
import app.paywall2.PaywallViewModel
import app.ui.compose2.ActionDispatcher
import kotlin.jvm.internal.Ref

/**
 * The discount offer screen's main button (AppUtils.discountOfferScreen), built as (view model box,
 * offer type state, activity, coroutine scope, context, loading state): it buys the product of the offer
 * shown, as ActionDispatcher kind 2 does with the same values.
 */
class V_2(
    private val viewModelRef: kotlin.jvm.internal.A_2,
    private val offerTypeState: Any?,
    private val activity: Any?,
    private val scope: Any?,
    private val context: Context,
    private val isLoading: Any?
) : () -> Unit {
    override fun invoke() {
        val viewModel = Ref.ObjectRef<PaywallViewModel?>()
        viewModel.element = viewModelRef.d as PaywallViewModel?
        ActionDispatcher(viewModel, offerTypeState, isLoading, activity, scope, context, 2).invoke()
    }
}
