package app.planner2

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync

/** What the day's header row draws: the day and, when the plan is shared, its plan sync. */
@Keep
data class DailyRecordHeaderItem(
    val dailyRecord: DailyRecord,
    var planSync: PlanSync?
)
