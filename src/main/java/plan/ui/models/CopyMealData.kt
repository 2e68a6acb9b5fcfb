package plan.ui.models

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * A "copy from yesterday / last week" suggestion for one meal of the day: the earlier meal whose
 * items can be copied, those items, and how closely it matched (0 to 1; suggestions start at 0.5).
 */
data class CopyMealData(
    val matchType: MealMatchType,
    val meal: Meal,
    val items: List<MealItem>,
    val score: Float
) {
    /** The meal type the suggestion is for. */
    val mealTypeId: Int
        get() = meal.mealTypeModel.id

    /** The suggested meal, under the name the plan list uses (it reads its meal type and day id). */
    val dailyRecord: Meal
        get() = meal

    /**
     * What the plan list's copy row says it copies: 0 the day before (yesterday's meal), 1 an
     * earlier day that matched (the last week's).
     */
    val copyType: Int
        get() = if (matchType == MealMatchType.YESTERDAY) 0 else 1

    /** The items the suggestion copies ([items]). */
    val mealItems: List<MealItem>
        get() = items
}
