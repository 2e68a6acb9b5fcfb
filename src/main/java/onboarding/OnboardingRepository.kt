package onboarding

/**
 * The onboarding repository handed to PaywallViewModel's constructor (and kept by UpdateDescriptionViewModel); neither calls it.
 */
class OnboardingRepository
