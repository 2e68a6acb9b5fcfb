/*
 * Holds the daily record together with the meal items that were inserted for it.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.domain

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

@Keep
data class InsertMealItemMealResponse(
    val dailyrecord: DailyRecord,
    val mealItemsInserted: List<MealItem>
)
