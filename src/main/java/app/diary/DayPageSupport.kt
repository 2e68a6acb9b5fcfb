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
