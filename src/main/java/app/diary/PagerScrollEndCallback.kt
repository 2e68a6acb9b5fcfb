package app.diary

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment

/**
 * Runs when the meal plan builder's day pager has finished moving to the selected day (kind 0):
 * [onMoveEnd] shows the day again (the builder's setup lambda, kind 2) and the pager is asked to
 * sit exactly on the selected day.
 */
class PagerScrollEndCallback(
    private val fragment: MealPlanBuilderFragment,
    private val onMoveEnd: MealPlanBuilderCallback,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onMoveEnd.invoke()
        if (kind == 0) {
            fragment.viewModel.scrollToSelectedDayFlow.value = true
        }
    }
}
