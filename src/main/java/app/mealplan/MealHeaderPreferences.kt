package app.mealplan

import app.data.preferences.AppPreferences

/**
 * Whether the meal headers show their totals without updating recipes: in view-only mode, as the
 * plan's meal headers (MealItemViewHolder3) choose the same totals.
 */
fun AppPreferences.useTotalsWithoutUpdatingRecipes(): Boolean = isViewOnlyMode()

/** The user's repetitive meals as stored (JSON, getRepetitiveMealsJson); null when none were saved. */
val AppPreferences.repetitiveMealUserList: String?
    get() = getRepetitiveMealsJson()
