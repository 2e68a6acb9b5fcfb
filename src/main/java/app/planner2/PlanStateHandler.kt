package app.planner2

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a day the planner's flows emit on the page: 9, the record the plan holds (the page shows
 * it when it is its own day); 10, a record that already passed the page's day filter. Null values
 * and values that are not records are ignored, and nothing happens while the page has no view.
 */
class PlanStateHandler(
    private val fragment: PlanFragment2,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val record = value as? DailyRecord ?: return
        if (!ViewUtils.isViewReady(fragment)) return
        when (kind) {
            9 -> if (fragment.dailyRecord?.dailyRecordID == record.dailyRecordID) fragment.showDailyRecord(record)
            else -> fragment.showDailyRecord(record)
        }
    }
}
