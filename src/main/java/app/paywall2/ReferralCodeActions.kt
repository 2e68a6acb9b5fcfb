/*
 * Holds PaywallReferralCodeFragment's callbacks in one Function0 picked by kind: reading the
 * onboarding flag, closing the spinner, closing it and opening a plan dialog, or navigating
 * onward.
 */
package app.paywall2

import app.dialogs2.SpinnerFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallReferralCodeFragment
import app.dialogs.PlanDialogFactory

class ReferralCodeActions(
    private val fragment: PaywallReferralCodeFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Defaults to false when the fragment has no activity or the intent lacks the
                // flag.
                return fragment.activity?.intent?.getBooleanExtra("FROM_ONBOARDING", false) ?: false
            }
            1 -> {
                val i = fragment.lazyPaddingHelper
                // Dismissing only when the spinner is added skips the call for a spinner that was
                // never shown or has already been removed.
                if ((i.value as SpinnerFragment).isAdded) (i.value as SpinnerFragment).dismiss()
                return Unit
            }
            2 -> {
                val i = fragment.lazyPaddingHelper
                if ((i.value as SpinnerFragment).isAdded) (i.value as SpinnerFragment).dismiss()
                PlanDialogFactory.newInstance(2, true, fragment.lazyCallback.value as Boolean).show(fragment.parentFragmentManager, "")
                fragment.viewModel.setLoading(true)
                return Unit
            }
            else -> {
                PaywallReferralCodeFragment.navigateToDestination(fragment)
                return Unit
            }
        }
    }
}
