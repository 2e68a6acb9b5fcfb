package runnables

import app.plan.ui.PlanAdapter.Companion.insertMealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialFragment

/**
 * The calorie tutorial's delayed inserts (CallbackDispatcher case 2 posts one for each item of a
 * meal filled at once): [kind] 8 adds the item to the tutorial's plan list at the end of its meal
 * (PlanAdapter.insertMealItem with flag 8, the computed slot, animated). Nothing without a list.
 */
class RunnableDispatcher(
    private val fragment: CountCaloriesTutorialFragment,
    private val mealItem: MealItem,
    private val meal: Meal,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            8 -> fragment.planAdapter?.insertMealItem(mealItem, meal, null, 8)
        }
    }
}
