package app.planner2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/**
 * The order the plan screen inserts meal items in (ObserverCallback's pasted items, kind 0): by
 * their order in the meal, then by name for equal orders.
 */
class MealItemComparator(private val kind: Int) : Comparator<MealItem> {
    override fun compare(a: MealItem, b: MealItem): Int {
        val byOrder = a.order.compareTo(b.order)
        return if (byOrder != 0) byOrder else a.name.compareTo(b.name)
    }
}
