package app.diary

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData

/** [PlanData] with [dailyrecordsNotEmpty] (a body property, not in its constructor) set on the copy. */
fun PlanData.copy(dailyrecordsNotEmpty: List<DailyRecord>): PlanData =
    copy().also { it.dailyrecordsNotEmpty = dailyrecordsNotEmpty }
