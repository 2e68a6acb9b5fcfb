package app.locale

/**
 * Steps of the onboarding survey, in the order the screens show them. The name of a step is what
 * the onboarding saves as its last step (AppPreferences onboarding step) and what it logs as the
 * screen of an onboarding event.
 */
enum class OnboardingStep(val eventName: String) {
    ONBOARDING_GOAL("onboardingGoal"),
    ONBOARDING_INFO("onboardingInfo"),
    ONBOARDING_TARGET_WEIGHT("onboardingTargetWeight"),
    ONBOARDING_PHYSICAL_ACTIVITY("onboardingPhysicalActivity"),
    ONBOARDING_STRENGTH_TRAINING("onboardingStrengthTraining"),
    ONBOARDING_FOODS("onboardingFoods"),
    ONBOARDING_OVERVIEW("onboardingOverview"),
    ONBOARDING_CREATE_ACCOUNT("onboardingCreateAccount"),
    ONBOARDING_PAYWALL("onboardingPaywall");

    companion object {
        /** The step saved under [name], or null for a name of no step (or none saved). */
        fun fromName(name: String?): OnboardingStep? = entries.firstOrNull { it.name == name }
    }
}
