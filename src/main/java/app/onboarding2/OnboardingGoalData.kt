package app.onboarding2

/**
 * What the weight sheet starts from (OnBoardingViewModel.goalData): the activity and goal answered
 * so far ([objetive], compared with the goal strings; both "null" before they are answered) and the
 * weight chosen, in kg ([weight], -1.0 for none) and in lbs ([weightInLbs], null for none).
 */
data class OnboardingGoalData(
    val activity: String = "null",
    val objetive: String = "null",
    val weight: Double = -1.0,
    val weightInLbs: Double? = null,
)
