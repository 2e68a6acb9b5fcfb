package app.plan.ui

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem

/**
 * Puts [newItem] in the row of [oldItem] after an exchange that gave an item of another kind (a
 * food for a recipe or the other way round), so the row is bound again with the new item; nothing
 * happens when the list has no row for [oldItem].
 */
fun PlanAdapter.updateMealItemWithOtherClass(oldItem: MealItem, newItem: MealItem) {
    val items = planItemList.items
    val index = items.indexOfFirst {
        it is PlanAdapterMealItem && it.mealItemAdapter.mealItem.uniqueID == oldItem.uniqueID
    }
    if (index == -1) return
    val row = items[index] as PlanAdapterMealItem
    items[index] = row.copy(mealItemAdapter = row.mealItemAdapter.copy(mealItem = newItem))
    notifyItemChanged(index)
}
