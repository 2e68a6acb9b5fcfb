package app.paywall2

/**
 * Where the family-plan sheet (PriveRiaBottomSheet, argument "PriveRiaBottomSheetSource") was
 * opened from: the onboarding, the paywall, the main screen, a subscription change or the
 * reactivation of a cancelled subscription.
 */
enum class PriveRiaSource {
    ONBOARDING,
    PAYWALL,
    MENU_ACTIVITY,
    CHANGE_SUBSCRIPTION,
    REACTIVATE_SUBSCRIPTION
}
