package app.onboarding.weight

/**
 * How the weight sheet (WeightPickerFragment) is used, set on OnBoardingViewModel by the screen that
 * opens it: [isKg] the unit it opens in; [fromMenu] opened from the profile rather than the
 * onboarding (no hint banner, no goal check, no close button); [checkGoal] the weight chosen must
 * lie on the goal's side of [referenceWeight] (kg) for [goal] ("Ganar Peso" above it, "Perder Peso"
 * below it); [invalidTarget] the target weight the user had was not valid, which the subtitle says;
 * [initialWeight] a weight (kg) to check against the goal at once, 0.0 for none.
 */
data class OnboardingSettings(
    val isKg: Boolean = true,
    val fromMenu: Boolean = false,
    val checkGoal: Boolean = false,
    val referenceWeight: Double = 0.0,
    val goal: String = "",
    val invalidTarget: Boolean = false,
    val initialWeight: Double = 0.0,
) {
    /** [checkGoal], under the name the weight wheel's listener reads it by. */
    val goalActive: Boolean
        get() = checkGoal
}
