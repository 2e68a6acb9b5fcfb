package app.planner2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * The undo of the plan's clipboard snackbar (PlanFragmentCollector): [record], the copy of the day
 * taken before the copy, paste or move, is stored and shown again.
 */
class SnackbarRecordAction(
    private val fragment: PlanFragment,
    private val record: DailyRecord,
) : () -> Any? {
    override fun invoke(): Any? {
        fragment.planViewModel.updateDailyRecord(record)
        return Unit
    }
}
