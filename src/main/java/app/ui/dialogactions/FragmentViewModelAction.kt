package app.ui.dialogactions

import androidx.fragment.app.FragmentActivity
import app.paywall2.PaywallViewModel
import kotlin.jvm.internal.Ref
import results.ReferralCodeCompleted

/**
 * A button of the compose paywall's promo-code alerts over [activity], picked by kind. Kind 12 is
 * the free-months alert's accept: the code's handling is over (PaywallViewModel.setReferralResult
 * with a completed result), as the referral-code screen's accept does.
 */
class FragmentViewModelAction(
    @JvmField val viewModelHolder: Ref.ObjectRef<PaywallViewModel>,
    @JvmField val activity: FragmentActivity,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> viewModelHolder.element.setReferralResult(ReferralCodeCompleted(null))
        }
    }
}
