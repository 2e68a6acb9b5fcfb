/*
 * Reloads daily records for a date range from the progress repository and merges them into the
 * planner's current plan data by record ID. It then republishes the plan, posts a calendar
 * parameter for the current record and sets the loading flag and anchor time.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.dataclass.CalendarDataParam
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import plan.ui.models.DailyRecordPlanItem2
import java.util.Date

class RefreshPlanRecords(
    val planner: PlanCalendarViewModel,
    val startDate: Date,
    val endDate: Date,
) {

    suspend fun run() {
        val records =
            when (val res = planner.progressRepository.fetchRecords(startDate, endDate, true, true)) {
                is Response.Success -> res.data as List<DailyRecord>
                is Response.Error -> emptyList()
            }

        val plans: PlanData? = planner.planData.value

        // Each fetched record replaces the record inside the plan item with the same ID, mutating
        // that item in place; records without a matching item are dropped, and nothing happens
        // when plan data is null.
        records.forEach { record ->
            plans?.dailyRecordPlanData
                ?.firstOrNull { it.dailyRecord.dailyRecordID == record.dailyRecordID }
                ?.dailyRecord = record
        }

        // Re-keys the items by record ID, so a later item with a duplicate ID overwrites an
        // earlier one.
        val mappedPlans =
            mutableMapOf<String, DailyRecordPlanItem2>().apply {
                plans?.dailyRecordPlanData?.forEach { put(it.dailyRecord.dailyRecordID, it) }
            }

        // If planData holds null, it stays null and the rebuilt map is discarded.
        planner.planData.value = planner.planData.value?.copy(
            dailyRecordPlanData = mappedPlans,
        )

        // The !! throws when the record flow holds no current record.
        planner.calendarDataParam.postValue(
            CalendarDataParam(
                planner.recordFlow.flow.value!!.dailyRecordID,
            ),
        )
        planner.loadingState.value = true
        planner.anchorTime.value = System.currentTimeMillis()
    }

}
