/*
 * Decides whether the builder's combined state is ready. The record, the plan and the loaded flag
 * must all be present, the selected date must fall on the same day as the record held in the flow,
 * and no day change may be in progress.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import dates.atStartOfDay
import java.util.Date
import kotlinx.coroutines.flow.StateFlow

class DailyRecordMatchCheck(
    private val recordFlow: StateFlow<DailyRecord?>,
    private val viewModel: MealPlanBuilderViewModel,
) : suspend (DailyRecord?, PlanData?, Boolean?, Date?) -> Boolean {

    override suspend fun invoke(
        dailyRecord: DailyRecord?,
        planData: PlanData?,
        valid: Boolean?,
        date: Date?,
    ): Boolean {
        if (dailyRecord == null || planData == null || valid == null) return false
        val currentDate: Date? = date?.atStartOfDay()
        // A null date leaves currentDate null, so the check fails. The flow's record must be
        // non-null whenever the first argument is.
        val isDateEqualToRecord =
            currentDate ==
                recordFlow.value!!.realRegistrationDate.atStartOfDay()

        return isDateEqualToRecord &&
            !viewModel.isChangingDay
    }
}
