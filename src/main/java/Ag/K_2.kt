package Ag

/**
 * Slide offsets the minifier merged, from the height of what slides: kinds 23 and 24 are where the
 * onboarding day-completed screen's title and subtitle slide out to (Q7.AppHelpers
 * .OnboardingDayCompletedScreen): up by their whole height (a choice: nothing tells the direction).
 */
class K_2(private val kind: Int) : (Int) -> Int {
    override fun invoke(height: Int): Int = when (kind) {
        23, 24 -> -height
        else -> throw IllegalArgumentException("K_2: no offset $kind")
    }
}
