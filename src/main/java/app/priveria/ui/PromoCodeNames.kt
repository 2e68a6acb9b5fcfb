package app.priveria.ui

import app.paywall2.PaywallViewModel
import results.ReferralCodeResult

/**
 * The promo code's answer the compose paywall follows (PromoCodeResultHandler): the view model's
 * referral result; null clears it.
 */
internal fun PaywallViewModel.setErrorState(result: ReferralCodeResult?) = setReferralResult(result)
