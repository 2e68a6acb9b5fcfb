package app.meal.suggestions

import analytics.AnalyticsTracker
import android.os.Bundle
import android.util.Log
import app.sync.DraletoEventLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

// The two analytics calls the meal suggestions' jobs make. Each sends one event
// with the values it is given, under the parameter names of its call; the event names are readings.

/**
 * How many suggestions a request found ([value]) for a meal type, with the user's plan, the number
 * of filters set and whether it was the sheet's first load: the event "mealSuggestionsCount".
 */
fun DraletoEventLogger.recordSuggestionCount(
    value: Int,
    type: String,
    isPlusPro: Boolean,
    excludedCount: Int,
    isFirstLoad: Boolean,
    mealType: String?,
) {
    val params = Bundle().apply {
        putInt("value", value)
        putString("type", type)
        putBoolean("premium", isPlusPro)
        putInt("excludedCount", excludedCount)
        putBoolean("isFirstLoad", isFirstLoad)
        putString("mealType", mealType)
    }
    logEvent(params, "mealSuggestionsCount")
}

/**
 * The ingredient-only suggestions shown for a meal: how many, where, the user's plan, the number of
 * filters set, whether it was the first load and the meal type: the event "mealSuggestions". Without
 * an initialised Firebase app nothing is sent (as [AnalyticsTracker.trackOption]).
 */
fun AnalyticsTracker.logMealSuggestions(
    count: Int,
    screenLocation: String,
    isPremium: Boolean,
    selectionCount: Int,
    isFirstLoad: Boolean,
    mealType: String,
) {
    val context = try {
        FirebaseApp.getInstance().applicationContext
    } catch (e: IllegalStateException) {
        Log.w("AnalyticsTracker", "Firebase is not initialised; meal suggestions not tracked", e)
        return
    }
    val params = Bundle().apply {
        putInt("count", count)
        putString("screenLocation", screenLocation)
        putBoolean("premium", isPremium)
        putInt("selectionCount", selectionCount)
        putBoolean("isFirstLoad", isFirstLoad)
        putString("mealType", mealType)
    }
    FirebaseAnalytics.getInstance(context).logEvent("mealSuggestions", params)
}

/**
 * The sort popup of the saved suggestions was opened, with the user's plan as it stands
 * ([plan]: the planner's PlanData, null before it loads): the event "tapForYouSort" (reading).
 */
fun DraletoEventLogger.setTapForYouSort(plan: Any?) {
    val params = Bundle().apply { putString("plan", plan?.toString()) }
    logEvent(params, "tapForYouSort")
}

/** The planner's plan as the sort popup reads it (PlannerViewModel.planData; null until it loads). */
fun app.planner2.PlannerViewModel.requirePlan(): com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData? =
    planData().value
