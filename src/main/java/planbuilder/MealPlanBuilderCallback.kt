package planbuilder

import app.diary.MealPlanBuilderActionHandler
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment

/**
 * The meal plan builder screen's callbacks, each handed on to the MealPlanBuilderActionHandler
 * action that does the work. Kinds 0 to 3 observe the view model's recordState, mealState,
 * itemState and errorState and hand the value to actions 0 to 3 (reload the range, move the week
 * pager, move to a day, the retry snackbar). Kinds 4 to 11 are the taps of the bottom bar, handed
 * the tapped view: finish (4) and next week (5) both go to the finish action, which moves a day on
 * until the last selected day; last week (6) goes back a day; close (7), redo (8, recalculate or
 * generate the day), save (9, paste the copied day), copy (10) and delete (11, clear the day).
 */
class MealPlanBuilderCallback(
    val fragment: MealPlanBuilderFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val action = when (kind) {
            0, 1, 2, 3 -> kind
            4, 5 -> 5
            6 -> 4
            7 -> 7
            8 -> 11
            9 -> 9
            10 -> 8
            else -> 10
        }
        MealPlanBuilderActionHandler(fragment, action).invoke(value)
    }
}
