package app.recipe

/**
 * What the recipe sheet keeps of the plan it was opened for: where it came from ([badgeOrigin], the
 * badges' origin) and which foods were added to the plan's meal by name (RecipeEventHandler).
 */
class RecipePlanViewState(val badgeOrigin: String?) {
    val mealPlanValues: MutableMap<String, Boolean> = mutableMapOf()
}
