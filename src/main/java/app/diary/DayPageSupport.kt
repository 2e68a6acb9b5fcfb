package app.diary

import app.compat.TypefaceMealHelper
import app.search.newLogItemSheet
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import enums.MealProgressStatus

// Members the meal plan builder's day page calls under names no class had.

/** The log-items sheet for [mMeal] (the day page's meal item menu), as the plan opens it. */
fun TypefaceMealHelper.Companion.newInstance(mMeal: Meal?): LogItemBottomSheet = newLogItemSheet(mMeal, null)

/** The status a day's statusMealProgressMealPlanBuilder stores; null for a value no status has. */
fun MealProgressStatus.Companion.fromStatus(status: Int): MealProgressStatus? =
    MealProgressStatus.entries.firstOrNull { it.value == status }

/**
 * The colour the day page's progress shows for a status: green for a day with all meals logged,
 * yellow for a part (the "yellow day" of the perfect-week screens), the default for none (null).
 */
val MealProgressStatus.colorRes: Int?
    get() = when (this) {
        MealProgressStatus.COMPLETE -> R.color.green_main
        MealProgressStatus.PARTIAL -> R.color.yellow_main
        MealProgressStatus.EMPTY -> null
    }

/** The result of a day refresh the page observes (PlannerViewModel.syncStatus): a failure is told. */
fun MealPlanBuilderDayFragment.handleResponse(response: Response<*>) {
    if (response is Response.Error) {
        ViewUtils.showMessage(this, response.errorMessage.ifEmpty { response.failure.message ?: getString(R.string.error) })
    }
}

/**
 * The week page's card at [position] changes between open and closed (PlanCalendarViewModel
 * .selectedCardState): the adapter keeps no open state of its own, so the card is bound again.
 */
fun recipes.adapter.RecipeListAdapter.changeOpenClosedCard(position: Int) = notifyItemChanged(position)

/** The day this page shows (its ARGS_DAILY_RECORD_DATA argument), as the page's collectors read it. */
val MealPlanBuilderDayFragment.dailyRecordData: com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordData?
    get() = getDailyRecordData()

/** The list parameters of this page (buildPagerState), to be copied with the day a collector shows. */
fun MealPlanBuilderDayFragment.buildMealViewParams(): plan.ui.models.MealViewParams {
    val state = buildPagerState()
    return plan.ui.models.build(state, state.dailyRecordData)
}

/** The rows of the page's list, as its collectors edit them. */
val plan.ui.models.PlanItemList.entries: ArrayList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain>
    get() = items

/** The page's snackbar with an action (the clipboard's undo), through ViewUtils.showSnackbar. */
fun MealPlanBuilderDayFragment.showSnackbar(
    view: android.view.View,
    message: String,
    icon: Int,
    hasAction: Boolean,
    onAction: () -> Unit
) = ViewUtils.showSnackbar(this, view, message, icon, hasAction, onAction)

/** Puts [record] back as the shown day (the clipboard's undo): it is stored and the page rebuilt. */
fun MealPlanBuilderDayFragment.restoreDailyRecord(record: com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord) =
    dayViewModel.updateDailyRecord(record, true)

/** The snackbar text of a clipboard change (ClipboardEvent.message). */
fun plan.ui.models.ClipboardEvent.getText(context: android.content.Context): String = message(context)

/**
 * A food exchange succeeded (ScreenObserver's exchange answer: the new item and its day): the page
 * shows the day's progress again.
 */
suspend fun MealPlanBuilderDayFragment.handleSuccess(response: Response<*>) {
    val day = ((response as? Response.Success<*>)?.data as? Pair<*, *>)?.second
        as? com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord ?: return
    updateProgress(day)
}

/** Shows the day the builder holds again (after a failed exchange put the old item back). */
suspend fun MealPlanBuilderDayFragment.loadDayData() {
    val day = dayViewModel.dailyRecordState.value ?: return
    adapter?.reloadMealPlan(buildMealViewParams().copy(day))
    updateProgress(day)
}
