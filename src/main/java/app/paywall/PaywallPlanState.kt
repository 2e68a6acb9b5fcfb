package app.paywall

import android.content.Context
import app.data.preferences.AppPreferences
import app.data.preferences.ReferralDiscount

/**
 * The discount the special-offer paywall holds as its plan state: the referral discount the user
 * activated (null when none), read when the screen opens and again once the discount-expiry request
 * succeeded.
 */
fun Context.planState(): ReferralDiscount? = AppPreferences(this).fetchReferralDiscount()
