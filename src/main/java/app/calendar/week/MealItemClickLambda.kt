/*
 * Captures one meal item and its click handler so a no-argument invocation calls the handler with
 * that item.
 */
package app.calendar.week

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

class MealItemClickLambda(
    val onMealItemClick: (MealItem) -> Unit,
    val mealItem: MealItem,
    val id: Int,
) : Function0<Unit> {
    override fun invoke() {
        onMealItemClick.invoke(mealItem)
    }
}
