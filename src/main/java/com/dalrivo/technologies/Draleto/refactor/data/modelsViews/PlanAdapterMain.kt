package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import app.planner2.DailyRecordHeaderItem
import app.planner2.PlanAdapterBannerData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.AddingMealItemButton
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.CellExerciseItemViewHolder
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import plan.ui.models.CopyMealData
import plan.ui.models.SuggestionItem

/**
 * One row of a day's plan list (PlanAdapter). Every row knows the day it belongs to
 * (dailyRecordID); the subclasses carry what their view holder draws, and PlanAdapter picks the
 * view type from the subclass.
 */
sealed class PlanAdapterMain {
    abstract val dailyRecordID: String
}

/** The day's header: date, plan-sync members, day actions. */
@Keep
data class PlanAdapterDailyRecordHeader(
    override val dailyRecordID: String,
    val dailyRecordHeaderRecyclerItem: DailyRecordHeaderItem
) : PlanAdapterMain()

/** The calorie and macro dashboard of the day; in cooking mode it is drawn without its extras. */
@Keep
data class PlanAdapterDashboardCalories(
    override val dailyRecordID: String,
    val isCookingMode: Boolean = false
) : PlanAdapterMain()

/** The planner tutorial header shown to a user who has not planned yet. */
@Keep
data class PlanAdapterPlannerHeaderTutorial(override val dailyRecordID: String) : PlanAdapterMain()

/** The search button that opens the food database for the day. */
@Keep
data class PlanAdapterSearchButton(override val dailyRecordID: String) : PlanAdapterMain()

/** A meal's header (name, totals, menu). */
@Keep
data class PlanAdapterHeaderMeal(
    override val dailyRecordID: String,
    val headerMeal: HeaderMeal
) : PlanAdapterMain()

/** One item of a meal. */
@Keep
data class PlanAdapterMealItem(
    override val dailyRecordID: String,
    val mealItemAdapter: MealItemAdapter
) : PlanAdapterMain()

/** The "add food" button closing a meal. */
@Keep
data class PlanAdapterAddingButtonMealItem(
    override val dailyRecordID: String,
    val addingMealItemButton: AddingMealItemButton
) : PlanAdapterMain()

/** The "see suggestions" row of an empty meal. */
@Keep
data class PlanAdapterViewSuggestions(
    override val dailyRecordID: String,
    val viewSuggestionsRecyclerItem: SuggestionItem
) : PlanAdapterMain()

/** A "copy from yesterday / last week" suggestion under a meal's header. */
@Keep
data class PlanAdapterCopyFromYesterday(
    override val dailyRecordID: String,
    val copyFromYesterdayData: CopyMealData
) : PlanAdapterMain()

/** The offer to adjust all of the day's servings to the targets. */
@Keep
data class PlanAdapterAdjustServings(override val dailyRecordID: String) : PlanAdapterMain()

/** The exercises header. */
@Keep
data class PlanAdapterHeaderExercise(
    override val dailyRecordID: String,
    val headerExercise: HeaderExercise
) : PlanAdapterMain()

/** One exercise of the day. */
@Keep
data class PlanAdapterExercise(
    override val dailyRecordID: String,
    val cellExerciseItemViewHolder: CellExerciseItemViewHolder
) : PlanAdapterMain()

/** The "add exercise" button. */
@Keep
data class PlanAdapterAddingButtonExercise(override val dailyRecordID: String) : PlanAdapterMain()

/** The water section's header. */
@Keep
data class PlanAdapterHeaderWater(override val dailyRecordID: String) : PlanAdapterMain()

/** The water section's glasses. */
@Keep
data class PlanAdapterBodyWater(override val dailyRecordID: String) : PlanAdapterMain()

/** The banner row (discounts, notification permission, compose banners). */
@Keep
data class PlanAdapterBanners(
    override val dailyRecordID: String,
    val bannerRecyclerItem: PlanAdapterBannerData
) : PlanAdapterMain()

/** The referral banner shown to premium users. */
@Keep
data class PlanAdapterReferralBannerDraletoPremium(override val dailyRecordID: String) : PlanAdapterMain()

/** The meal-plan builder banners. */
@Keep
data class PlanAdapterMealPlanBuilderBanners(override val dailyRecordID: String) : PlanAdapterMain()

/** The meal-planning banner. */
@Keep
data class PlanAdapterMealPlanningBanner(override val dailyRecordID: String) : PlanAdapterMain()

/** The shortcuts row (log by voice, photo, barcode...). */
@Keep
data class PlanAdapterShortcuts(override val dailyRecordID: String) : PlanAdapterMain()

/** The premium shortcuts row. */
@Keep
data class PlanAdapterShortcutsPremium(override val dailyRecordID: String) : PlanAdapterMain()

/** Empty space at the end of the list. */
@Keep
data class PlanAdapterSpacer(override val dailyRecordID: String) : PlanAdapterMain()

/** The exercises header's text and the day it belongs to (as stored, read with dateFromDB). */
@Keep
data class HeaderExercise(
    val title: String,
    val date: String
)
