package app.diary

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * One step of the meal plan builder's day-match chain (see MealPlanBuilderSetupCoroutine): it
 * passes values on to [downstream]. Kind 0 passes only true (the shown record matches the selected
 * day and the plan has loaded); kind 1 passes a value only when it differs from the last one passed.
 * Values are dropped while the builder's view is gone.
 */
class MatchStateOperator(
    private val downstream: FlowCollector<Boolean>,
    private val fragment: MealPlanBuilderFragment,
    private val kind: Int,
) : FlowCollector<Boolean> {
    private var last: Boolean? = null

    override suspend fun emit(value: Boolean) {
        if (fragment.view == null) return
        when (kind) {
            0 -> if (value) downstream.emit(value)
            else -> if (value != last) {
                last = value
                downstream.emit(value)
            }
        }
    }
}
