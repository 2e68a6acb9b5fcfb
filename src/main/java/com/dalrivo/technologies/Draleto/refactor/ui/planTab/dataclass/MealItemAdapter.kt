package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * A meal item as a row of the plan list: the item, the meal it belongs to when known, and how the
 * row is drawn this time (its calories already worked out, the update or insert animation, the
 * selected state in multi-select).
 */
@Keep
data class MealItemAdapter(
    val mealItem: MealItem,
    val meal: Meal? = null,
    val calculatedCalories: Boolean = false,
    var showUpdateAnimation: Boolean = false,
    val showInsertAnimation: Boolean = false,
    val isSelected: Boolean = false,
    /** A row just added by the meal plan builder that the user has not touched yet. */
    val isUntouched: Boolean = false
) {
    /**
     * Whether the row is to animate a change of serving; the plan row reads it once bound. Nothing
     * sets it yet, so it stays false.
     */
    var updateServingAnimationChange: Boolean = false
}
