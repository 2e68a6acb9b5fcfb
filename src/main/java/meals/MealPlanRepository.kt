package meals

/**
 * A meal plan repository handed (twice) to PaywallViewModel's constructor; not kept or called there.
 */
class MealPlanRepository {
    /** The suggestions' filters (FilterLoadContinuation). */
    val service = MealPlanFilterService()
}
