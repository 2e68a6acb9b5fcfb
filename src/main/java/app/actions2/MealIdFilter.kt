package app.actions2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/** Whether a meal item belongs to the meal [mealID] (the predicate app.coach.PredicateAdapter kinds 5 and 6 apply). */
class MealIdFilter(val mealID: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = (item as? MealItem)?.mealID == mealID
}
