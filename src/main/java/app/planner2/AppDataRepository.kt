package app.planner2

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The buttons of the meal menu's confirmations (MealMenuActionHandler): code 0 is "yes, paste" of
 * the paste-over-a-meal warning (the copied meal replaces [meal]'s items), code 1 its cancel, and
 * code 2 the second button of the save-as-recipe warning about quick items; the last two only close
 * the menu.
 */
class AppDataRepository(
    private val fragment: PlanFragment2,
    private val meal: Meal,
    private val code: Int,
) : () -> Unit {
    override fun invoke() {
        when (code) {
            0 -> {
                fragment.pasteCopiedMeal(meal.uid, true)
                fragment.dismissPopups()
            }
            else -> fragment.dismissPopups()
        }
    }
}
