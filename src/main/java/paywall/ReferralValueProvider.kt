package paywall

import androidx.fragment.app.Fragment

/**
 * The referral-code paywall's deferred values, built from the screen on first use; [kind] selects
 * the value. Kind 0: whether the paywall was opened from the onboarding (the activity's
 * FROM_ONBOARDING extra; false while detached or without the extra).
 */
class ReferralValueProvider(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.activity?.intent?.getBooleanExtra("FROM_ONBOARDING", false) ?: false
        else -> throw IllegalArgumentException("ReferralValueProvider kind $kind")
    }
}
