package app.billing

/**
 * The subscription state the onboarding's start check is given (OnboardingRouter.resolveStartRoute):
 * whether the store reported a paid subscription. Unpaid unless the store says otherwise.
 */
data class BillingStatus(val isSubscribed: Boolean = false)
