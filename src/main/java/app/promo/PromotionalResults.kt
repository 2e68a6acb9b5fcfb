package app.promo

/*
 * The answer to a promo code the compose paywall checked (app.priveria.ui.PromoCodeResultHandler):
 * the same answers the referral-code screen handles, under the names the compose side uses.
 */

/** The answer to a checked code (results.ReferralCodeResult). */
typealias PromotionalResult = results.ReferralCodeResult

/** The code exists; its promotionalValue is what it grants (results.ReferralCodeSuccess). */
typealias PromotionalSuccess = results.ReferralCodeSuccess

/** The code's handling is over; its failure says why it failed, null when it was used up (results.ReferralCodeCompleted). */
typealias PromotionalFailure = results.ReferralCodeCompleted
