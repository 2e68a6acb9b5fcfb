package app.planner2

import app.database.DatabaseViewModel
import app.data.preferences.AppPreferences
import app.plan.ui.PlanAdapter
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterDashboardCalories
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import plan.ui.models.MealViewParams
import java.util.Date

// What PlannerObserver calls on the plan page, its view models and models.

/** The parameters the page's list is built from, for the page's current day. */
fun PlanFragment2.createMealViewParams(): MealViewParams = mealViewParams

/** The same parameters for another day. */
fun MealViewParams.copy(recordData: DailyRecord): MealViewParams = copy(dailyRecord = recordData)

/** The food view model that tracks the meals logged from the food screens. */
val PlanFragment2.foodViewModel: DatabaseViewModel
    get() = mealTrackerViewModel

/** The items logged from the food screens, as the page observes them. */
val DatabaseViewModel.mealTrackerLive: androidx.lifecycle.LiveData<List<MealItem>>
    get() = trackedMeals

/** Reads the user again after the day's goal changed. */
fun PlanFragment2.fetchUser() {
    plannerViewModel.refreshUserData()
}

/**
 * The days up to the page's day were read: the page's day among them is shown; without it the
 * page shows an empty day for that date.
 */
fun PlanFragment2.onRecordsLoaded(records: List<DailyRecord>, date: Date) {
    val day = records.firstOrNull { app.util.dates.AppUtils.startOfDay(it.realRegistrationDate) == app.util.dates.AppUtils.startOfDay(date) }
    if (day != null) {
        plannerViewModel.setDailyRecordDefaults(day)
        showDailyRecord(day)
    } else if (app.ui.actions2.ViewUtils.isViewReady(this)) {
        populateRecyclerViewPlanner(createDummyDailyRecord(), true)
    }
}

/** Opens the streak sheet (the plan's streak modal). */
fun PlanFragment2.showStreakBottomSheet() {
    plannerViewModel.sendEvent(plan.ui.models.StreakEvent)
}

/**
 * An item was logged from outside the plan: the day is stored and the list shows it; with a known
 * meal header position (copyIndex, -1 when unknown) the list scrolls to that meal.
 */
fun PlanFragment2.addLoggedMealItem(response: ResponseMealItemPlanner, copyIndex: Int, dailyRecord: DailyRecord) {
    plannerViewModel.updatePlanRecord(dailyRecord)
    val user = currentUser ?: return
    bannerListener?.setPlanData(mealViewParams.copy(dailyRecord = dailyRecord), user)
    if (copyIndex >= 0 && app.ui.actions2.ViewUtils.isViewReady(this)) {
        binding.recyclerView.scrollToPosition(copyIndex)
    }
}

/** The planner's days changed: the page's list is rebuilt from list when record is its day. */
fun PlanFragment2.updatePlanList(record: DailyRecord, list: List<PlanAdapterMain>) {
    val adapter = bannerListener ?: return
    if (dailyRecord?.dailyRecordID != record.dailyRecordID) return
    adapter.planItemList.items.clear()
    adapter.planItemList.items.addAll(list)
    adapter.notifyDataSetChanged()
}

/** The calorie dashboard row is drawn again with the day's totals. */
fun PlanFragment2.updateDashboardCalories(calories: PlanAdapterDashboardCalories) {
    val adapter = bannerListener ?: return
    val index = adapter.planItemList.items.indexOf(calories)
    if (index != -1) adapter.notifyItemChanged(index)
}

/** The save of the day is running (true) or done. */
fun AppPreferences.setSaveInProgress(inProgress: Boolean) {
    preferences.edit().putBoolean("SAVE_IN_PROGRESS", inProgress).apply()
}

/** The stored state of the streak sheet (see streakBottomSheetData). */
fun AppPreferences.fetchStreakData(): StreakSheetData? = streakBottomSheetData()

/** The day's meals. */
fun DailyRecord.fetchMeals(): List<Meal> = mealProgress.meals

/**
 * Applies a day to the planner; notifyObservers false keeps the plan's state as it is (only the
 * day is applied).
 */
fun PlannerViewModel.setDailyRecordDefaults(dailyRecord: DailyRecord, notifyObservers: Boolean) {
    applyDailyRecord(dailyRecord, notifyObservers)
}

/** Goal tracking after a day's items changed: the reached goal is logged once per day. */
object TrackingManager {
    fun updateGoal(dailyRecord: DailyRecord, analytics: app.sync.DraletoEventLogger) {
        val progress = dailyRecord.mealProgress
        if (progress.targetCalories <= 0.0) return
        val reached = progress.consumedCalories >= progress.targetCalories * 0.9
        if (reached) {
            analytics.logEvent(android.os.Bundle().apply {
                putString("dailyRecordID", dailyRecord.dailyRecordID)
            }, "goalReached")
        }
    }
}

/** True when the user counts energy in kilojoules. */
val com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences.isKj: Boolean
    get() = isKj()
