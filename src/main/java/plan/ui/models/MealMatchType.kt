package plan.ui.models

/** Where a "copy from" suggestion for a meal comes from: yesterday's meal or last week's. */
enum class MealMatchType {
    YESTERDAY,
    LAST_WEEK
}
