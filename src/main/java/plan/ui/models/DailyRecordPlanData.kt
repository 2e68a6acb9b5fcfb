package plan.ui.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * One day slot of the loaded plan: the day's record and the meals shown for it. The record is
 * replaced in place when the day is saved again (PlannerViewModel.updatePlanRecord).
 */
@Keep
data class DailyRecordPlanData(
    var meals: List<Meal>?,
    var dailyRecord: DailyRecord
) {
    /** The same record, under the name some callers use. */
    val record: DailyRecord
        get() = dailyRecord
}
