package app.onboarding

/**
 * The main screen's access to the onboarding progress. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class OnboardingStore
