package common

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallReferralCodeFragment
import results.ReferralCodeCompleted

/**
 * The buttons of the referral-code screen's free-months alert: kind 1 (accept) marks the code's
 * handling completed (PaywallViewModel.setReferralResult), any other kind (the close cross) only
 * closes the alert.
 */
class PaywallActionCallback(private val fragment: PaywallReferralCodeFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 1) fragment.viewModel.setReferralResult(ReferralCodeCompleted(null))
        return Unit
    }
}
