package app.locale

/**
 * What the planner suggests (diet.plannerSuggestionType): 0 recipes, 1 simple foods, 2 both.
 * title is the name the events and the planner service use; theme is the stored value.
 */
enum class SuggestionType(val value: Int, val title: String) {
    RECIPES(0, "recipes"),
    FOODS(1, "simpleFoods"),
    MIXED(2, "mixed");

    val theme: Int
        get() = value
}
