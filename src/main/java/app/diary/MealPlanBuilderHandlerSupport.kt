package app.diary

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import app.sync.DraletoEventLogger
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import app.util.dates.AppUtils as DateUtils

// What the meal plan builder's handlers use beside their own classes: dialogs, snackbars, the
// paywall, focus, analytics events and day keys.

/** Shows [dialog] over [fragment]; [canDismissOnSwipe] lets a swipe close it. */
fun showDialog(fragment: Fragment, dialog: AlertDialogObject, canDismissOnSwipe: Boolean = true) =
    ViewUtils.showAlertDialog(fragment, dialog, canDismissOnSwipe)

/** A snackbar on [view]; with [actionVisible] it offers [onActionClick] behind [actionIcon]. */
fun showSnackbar(
    context: Fragment,
    view: View,
    message: String,
    actionIcon: Int = 0,
    actionVisible: Boolean = false,
    onActionClick: (() -> Any?)? = null,
) = ViewUtils.showSnackbar(context, view, message, actionIcon, actionVisible, onActionClick?.let { action -> { action(); Unit } })

/** Opens the paywall for the feature [source] (as ViewUtils.showPaywall, with its defaults mask). */
fun showPremiumPrompt(fragment: Fragment, intent: Intent?, launch: ((Intent) -> Unit)?, source: String, mask: Int) =
    ViewUtils.showPaywall(fragment, intent, launch, source, mask)

/** Shows or hides the screen's loading state. */
fun setLoadingVisible(fragment: Fragment, isLoading: Boolean) = ViewUtils.setLoadingVisible(fragment, isLoading)

/** Takes the focus from the view that has it and closes the keyboard, before a bar action runs. */
fun resetFocus(fragment: Fragment) {
    fragment.activity?.currentFocus?.clearFocus()
    ViewUtils.hideKeyboard(fragment)
}

/** Every item of [meals] in one list, meal by meal. */
fun flattenMealItems(meals: List<Meal>): List<MealItem> = meals.flatMap { it.fetchMealItems() }

/** How many items the day's meals hold together. */
val MealProgress.numberOfMealsItems: Int
    get() = flattenMealItems(meals).size

/**
 * The calendar day of [date] (in the device's time zone) as midnight UTC: a key that is the same for
 * every time of one day and orders days as the calendar does.
 */
fun DateUtils.toCalendarUtc(date: Date): Date {
    val local = Calendar.getInstance()
    local.time = date
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utc.clear()
    utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    return utc.time
}

/** The builder's back (close) tap: how many days were selected and how many are planned. */
fun DraletoEventLogger.setTapMPBBuilderBack(totalDays: Int, daysPlanned: Int) {
    val bundle = Bundle()
    bundle.putInt("totalDays", totalDays)
    bundle.putInt("daysPlanned", daysPlanned)
    Log.d("LogEvent", "=========== setTapMPBBuilderBack $bundle ===============")
    firebaseAnalytics.logEvent("tapMPBBuilderBack", bundle)
}

/** The builder's clear-day tap. */
fun DraletoEventLogger.setTapMPBClearDay() {
    Log.d("LogEvent", "=========== setTapMPBClearDay ===============")
    firebaseAnalytics.logEvent("tapMPBClearDay", Bundle())
}

/**
 * The plan tab keeps the loaded days of the plan by day; after the builder changed days (a day
 * copied to be pasted over others) that map is marked for reloading, which the plan tab does the
 * next time it loads its data (loadDataIfEmpty). Safe to call off the main thread.
 */
fun app.planner2.PlannerViewModel.refreshMapMealPlans() {
    shouldReloadLiveData.postValue(true)
}

private const val KEY_MEAL_PLAN_BUILDER_DATE_RANGE = "MEAL_PLAN_BUILDER_DATE_RANGE"

/** The builder range stored last (JSON), or null when none is stored or it cannot be read. */
fun app.data.preferences.AppPreferences.getBuilderDateRange(): records.DailyRecordRequest? {
    val json = sharedPreferences.getString(KEY_MEAL_PLAN_BUILDER_DATE_RANGE, null) ?: return null
    return try {
        com.google.gson.Gson().fromJson(json, records.DailyRecordRequest::class.java)
    } catch (e: com.google.gson.JsonSyntaxException) {
        null
    }
}

/** Stores [range] as the builder range (JSON); null removes it. */
fun app.data.preferences.AppPreferences.setBuilderDateRange(range: records.DailyRecordRequest?) {
    val editor = sharedPreferences.edit()
    if (range == null) {
        editor.remove(KEY_MEAL_PLAN_BUILDER_DATE_RANGE)
    } else {
        editor.putString(KEY_MEAL_PLAN_BUILDER_DATE_RANGE, com.google.gson.Gson().toJson(range))
    }
    editor.apply()
}

/** Selects [date] in the plan tab as well, so the plan and the builder show the same day. */
fun app.planner2.PlannerViewModel.setSelectedPlanDate(date: Date) {
    setSelectedDate(date)
}
