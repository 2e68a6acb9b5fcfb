package app.ui.compose2

import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.ReferralCode

/**
 * The referral code typed on the onboarding's referral step, taken by the paywall: it becomes the
 * paywall's referral code (its state and [PaywallViewModel.referralCodeLiveData], whose owner is
 * unknown here), then [onApplied] runs (the step closes its spinner). Nothing is redeemed or
 * granted here: the referral offers follow from the code as the paywall loads them.
 */
fun PaywallViewModel.applyReferralCode(code: String, onApplied: () -> Unit) {
    val referralCode = ReferralCode(code = code)
    updateUiState(uiState.value.copy(referralCode = referralCode))
    referralCodeLiveData.post(referralCode)
    onApplied()
}
