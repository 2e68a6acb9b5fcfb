/*
 * Reacts to the outcome of a promo code check held in a Compose state. It first hides the view
 * model's dialog. A success either reports an applied code through onPromoApplied or handles a
 * premium code. A failure is routed to handleFailure, which maps known Failure types to alert
 * dialogs. The view model is read from its Ref holder at each call, and the shown alerts need a
 * non-null activity.
 */
package app.priveria.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import app.paywall2.PaywallViewModel
import app.promo.PromotionalFailure
import app.promo.PromotionalResult
import app.promo.PromotionalSuccess
import app.ui.actions.ViewModelAction
import app.ui.dialogactions.FragmentViewModelAction
import app.ui.extensions.devAlert
import app.ui.extensions.showAlert
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PremiumCode
import kotlin.jvm.internal.Ref

/**
 * Handles the result of a promo code validation,
 * showing appropriate dialogs based on the response type.
 */
internal class PromoCodeResultHandler(
    private val promoState: MutableState<PromotionalResult?>?,
    private val viewModelHolder: Ref.ObjectRef<PaywallViewModel>,
    private val onPromoApplied: () -> Unit,
    private val fragment: FragmentActivity?,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // Both a missing state holder and an empty result end the call here, before setShowDialog
        // is reached.
        if (promoState == null || promoState.value == null) return
        val result = promoState.value
        val vm     = viewModelHolder.element
        vm.setShowDialog(false)
        when (result) {
            is PromotionalSuccess -> {
                val promotionalValue = (result as PromotionalSuccess).promotionalValue
                // An influencer code or a discount takes precedence. If a result carries both a
                // discount and a premiumCode, only onPromoApplied runs and the premium code is
                // ignored.
                if (promotionalValue?.influecerCode != null || promotionalValue?.discount != null) {
                    onPromoApplied()
                    return
                }
                if (promotionalValue?.premiumCode != null) handlePremiumCode(promotionalValue.premiumCode!!, vm)
            }
            is PromotionalFailure -> handleFailure((result as PromotionalFailure).failure)
        }
    }

    private fun handlePremiumCode(premiumCode: PremiumCode, vm: PaywallViewModel) {
        // Any earlier error is cleared first, so a codeResponse other than 0 or 1 leaves the error
        // state null.
        vm.setErrorState(null)
        // A code of 0 records a failure with no cause. A code of 1 shows the free-days dialog, but
        // only when an activity is available.
        when (premiumCode.codeResponse) {
            0 -> vm.setErrorState(PromotionalFailure(null))
            1 -> if (fragment != null) {
                val title   = context.getString(R.string.dialog_message)
                // The month count is inserted as text into the free_days string. For example,
                // months = 3 is passed as "3".
                val message = context.getString(R.string.free_days, premiumCode.months.toString())
                fragment.showAlert(AlertDialogObject(title, message, 0, context.getString(R.string.accept), "", null, null, ViewModelAction(viewModelHolder, 10), FragmentViewModelAction(viewModelHolder, fragment, 12), null, null, true))
            }
        }
    }

    /**
     * Shows the message or dialog for a failed promo code and clears the error state.
     */
    private fun handleFailure(failure: Throwable?) {
        // A null failure returns before the error state is cleared below. Failure types not listed
        // show no dialog but still reach that clear.
        val f = failure ?: return
        val fragment = this.fragment!!
        when (f) {
            is Failure.DataNotFound  -> fragment.devAlert(context.getString(R.string.promotional_code_dont_exists))
            is Failure.ExpiredLink   -> fragment.showAlert(AlertDialogObject(context.getString(R.string.security), context.getString(R.string.link_invite_expired), 0, context.getString(R.string.generate), null, null, null, null, null, null, null, true))
            is Failure.UserNotAllowed -> fragment.showAlert(AlertDialogObject(context.getString(R.string.security), context.getString(R.string.link_invite_expired_1), 0, context.getString(R.string.accept), null, null, null, null, null, null, null, true))
        }
        // The error state is reset after any dialog is shown, so the same failure is not reported
        // again from that state.
        viewModelHolder.element.setErrorState(null)
    }
}
