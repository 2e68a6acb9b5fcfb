package app.planner2

/** The plan features the meal menu opens the paywall for (MealMenuActionHandler). */
enum class FeatureType {
    COPY_MEAL,
    PASTE_MEAL,
    REPEAT_MEAL,
    SAVE_AS_RECIPE,
}
