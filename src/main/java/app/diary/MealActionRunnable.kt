/*
 * Handles a popup action for one meal. When the meal view model holds a meal to edit, it refreshes
 * that meal's type, passing false for kind 0 and true for any other kind. In every case it
 * dismisses the popup.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

class MealActionRunnable(
    private val owner: MealPlanBuilderDayFragment,
    private val meal: Meal,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val dayFragment = owner
                if (dayFragment.getMealViewModel().mealToEdit != null) {
                    dayFragment.refreshMealType(
                        meal.uid,
                        false
                    )
                }
                dayFragment.dismissPopup()
            }
            else -> {
                val dayFragment = owner
                if (dayFragment.getMealViewModel().mealToEdit != null) {
                    dayFragment.refreshMealType(
                        meal.uid,
                        true
                    )
                }
                dayFragment.dismissPopup()
            }
        }
    }
}
