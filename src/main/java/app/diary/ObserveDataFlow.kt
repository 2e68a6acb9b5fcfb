/*
 * Keeps a week page's adapter in step with the calendar data held in the fragment's view model.
 */
package app.diary

import androidx.lifecycle.asFlow
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData

class ObserveDataFlow(
    private val fragment: PlanWeekFragment,
) {
    suspend fun run() {
        val updateWeek: (PlanData) -> Unit = { planData ->
            fragment.adapter?.updateList(planData.dailyRecordsByWeek[fragment.weekIndex!!].dailyRecordPlanData)
        }
        // Runs until the caller's coroutine is cancelled; non-success states are ignored, and a
        // null adapter turns each update into a no-op.
        fragment.viewModel.calendarDataParam.asFlow().collect { state ->
            if (state is Response.Success<*>) {
                updateWeek(state.data as PlanData)
            }
        }
    }
}
