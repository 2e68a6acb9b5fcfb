package model

/**
 * Where a food's description sheet was opened from, as the sheet keeps it for its logs (its food
 * origin): the coach's meal-plan-builder cards open foods as MEAL_PLAN_BUILDER.
 */
enum class MealSource(val value: String) {
    MEAL_PLAN_BUILDER("mealPlanBuilder"),
}
