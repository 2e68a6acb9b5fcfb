package tf

/**
 * Slide offsets the minifier merged, from the height of what slides: kind 4 is where the onboarding
 * day-completed screen's subtitle slides in from (Q7.AppHelpers.OnboardingDayCompletedScreen): below
 * by its whole height (a choice: nothing tells the direction).
 */
class A_2(private val kind: Int) : (Int) -> Int {
    override fun invoke(height: Int): Int = when (kind) {
        4 -> height
        else -> throw IllegalArgumentException("A_2: no offset $kind")
    }
}
