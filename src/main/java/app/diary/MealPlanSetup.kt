package app.diary

import app.data.preferences.AppPreferences
import com.google.gson.Gson

/**
 * The meal-plan setup the builder resumes (UiCallback kind 7): the plan it belongs to and the step
 * reached (1 the weight range, 2 the step after it, others the weight unit). Stored as JSON under
 * MEAL_PLAN_SETUP; nothing in the tree writes it yet, so the builder starts from its first screen.
 */
data class MealPlanSetup(
    val planId: String? = null,
    val setupStep: Int = 0
)

/** The stored meal-plan setup; null when none is stored or it can't be read. */
fun AppPreferences.getMealPlanSetup(): MealPlanSetup? {
    val json = preferences.getString("MEAL_PLAN_SETUP", null) ?: return null
    return try {
        Gson().fromJson(json, MealPlanSetup::class.java)
    } catch (e: Exception) {
        null
    }
}
