package results

import billing.PromotionalValue

/** The answer to a referral code the paywall checked (the referral-code screen's DispatchCollector kind 28). */
abstract class ReferralCodeResult

/** The code exists; [promotionalValue] is what it grants. */
data class ReferralCodeSuccess(val promotionalValue: PromotionalValue?) : ReferralCodeResult()

/** The code's handling is over; [failure] is why it failed, null when it was simply used up. */
data class ReferralCodeCompleted(val failure: Throwable?) : ReferralCodeResult()
