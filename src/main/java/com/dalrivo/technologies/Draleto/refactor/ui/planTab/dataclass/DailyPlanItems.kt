package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/**
 * Keys of the plan's meal items in the lazy lists: the primary key is the item's unique id
 * (stable while the item moves), the secondary key tells items of one meal apart by meal and
 * position (for lists where one item can show twice).
 */
object DailyPlanItems {

    @JvmStatic
    fun mealItemPrimaryKey(item: MealItem): Any = item.uniqueID

    @JvmStatic
    fun mealItemSecondaryKey(item: MealItem): Any = "${item.mealUID}_${item.order}_${item.uniqueID}"
}
