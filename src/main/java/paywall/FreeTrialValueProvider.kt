package paywall

import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.R

/**
 * The deferred values of the free-trial paywall (PayWallFreeTrialFragment), read on first use,
 * once the fragment is attached. [kind] picks the value:
 * - 0: whether the screen is part of the onboarding flow (argument R.string.onboardingFlow); the
 *   screen then handles the back button itself.
 * - 1: the onboarding-paywall flag (argument R.string.bundle_onboarding_paywall_flag).
 * - 2: where the paywall was opened from (argument "paywallComesFrom", null when absent).
 * - 3, 4, 5: the activity's view model store, default creation extras and default factory, the
 *   owner side of the activity-scoped paywall view model.
 * A missing arguments bundle reads as false or null.
 */
class FreeTrialValueProvider(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.arguments?.getBoolean(fragment.getString(R.string.onboardingFlow)) ?: false
        1 -> fragment.arguments?.getBoolean(fragment.getString(R.string.bundle_onboarding_paywall_flag), false) ?: false
        2 -> @Suppress("DEPRECATION") fragment.arguments?.getSerializable("paywallComesFrom")
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> throw IllegalArgumentException("Unknown free-trial value $kind")
    }
}
