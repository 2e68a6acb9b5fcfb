package app.onboarding.weight

/**
 * Steps of the onboarding's screen flow that its sheets can open (through
 * OnBoardingViewModel.openOnActivityOnboarding, which the screen hosting the flow sets).
 */
sealed class InitialOnBoarding {
    /** The activity-level question, which follows the weight. */
    object SelectionActivityScreen : InitialOnBoarding()
}
