/*
 * Composable lambda that renders one lazy-list item in one of two ways, chosen by variant.
 * Variants 0 to 2 cast the generic slots to a category widget, an optional list, a view model, a
 * reorder state and haptic feedback, then call WidgetCategoryItem. Any other variant casts them to
 * meal data and calls AnimatedMealItem. The secondary constructor always sets variant to 3, so
 * objects built through it only reach the meal branch. Both branches pass count or 1 through
 * T0.t_2.K as the last argument.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory
import meals.AnimatedMealItem
import app.progress.ProgressTrackerViewModel
import app.ui.compose2.MultiActionHandler
import widgets.WidgetCategoryItem

/**
 * The slots are stored untyped, and each variant expects fixed types in firstArg through fifthArg.
 * A mismatch surfaces as ClassCastException inside invoke, not at construction.
 */
class WidgetCategoryItemLambda(
    private val itemScope: LazyItemScope,
    private val firstArg: Any,
    private val index: Int,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any,
    private val fifthArg: Any?,
    private val flag: Boolean,
    private val enabled: Boolean,
    private val count: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * Maps composeParams, mealItem, meal, initialItems and multiActionHandler into firstArg
     * through fifthArg, in that order, with variant 3.
     */
    constructor(
        itemScope: LazyItemScope,
        composeParams: ComposeParams,
        mealItem: MealItem,
        meal: Meal?,
        flag: Boolean,
        index: Int,
        initialItems: f1.p_2<*>,
        multiActionHandler: MultiActionHandler?,
        enabled: Boolean,
        count: Int,
    ) : this(itemScope, composeParams, index, mealItem, meal, initialItems, multiActionHandler, flag, enabled, count, 3)

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0, 1, 2 -> {
                val item = firstArg as ProgressTrackerWidgetByCategory
                val reorderState = fourthArg as sh.calvin.reorderable.ReorderableLazyListState
                val hapticFeedback = fifthArg as HapticFeedback
                itemScope.WidgetCategoryItem(
                    item,
                    index,
                    secondArg as List<*>?,
                    thirdArg as ProgressTrackerViewModel?,
                    reorderState,
                    hapticFeedback,
                    flag,
                    enabled,
                    composer,
                    T0.t_2.K(count or 1),
                )
            }

            else -> {
                // secondArg must be a non-null MealItem here, whereas the category branch accepts
                // null in that slot.
                val composeParams = firstArg as ComposeParams
                val mealItem = secondArg as MealItem
                val meal = thirdArg as Meal?
                val initialItems = fourthArg as f1.p_2<*>
                val multiActionHandler = fifthArg as MultiActionHandler?
                itemScope.AnimatedMealItem(
                    composeParams,
                    mealItem,
                    meal,
                    flag,
                    index,
                    initialItems,
                    multiActionHandler,
                    enabled,
                    composer,
                    T0.t_2.K(count or 1),
                )
            }
        }
    }
}
