package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.calendar.week.AnimatedMealItems
import app.dispatch2.DailyRecordList
import app.ui.compose2.MultiActionHandler
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The restart block of [AnimatedMealItems]: composes the meal item row again with the same
 * arguments, its changed flags forced (as compiled restart blocks do).
 */
class AnimatedMealItemsRestart(
    private val lazyItemScope: LazyItemScope,
    private val composeParams: ComposeParams,
    private val mealItem: MealItem,
    private val meal: Meal?,
    private val enabled: Boolean,
    private val index: Int,
    private val initialItems: DailyRecordList,
    private val callback: MultiActionHandler?,
    private val highlighted: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AnimatedMealItems(
            lazyItemScope, composeParams, mealItem, meal, enabled, index, initialItems, callback, highlighted,
            composer, T0.t_2.K(changed or 1),
        )
    }
}
