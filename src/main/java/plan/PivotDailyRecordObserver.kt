package plan

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * Waits for the plan's record loads to deliver the day pivotDailyRecordID (the day the plan has
 * to show after a swipe, a date pick or a "go to day" request). On that day it stops observing,
 * makes the day the current one when shouldSetToUserBackground is set, and then either only
 * selects it (isGoingInsideContext: the day pager already stands on it) or moves the day pager to
 * it, with the slide animation unless it is today's page (isCurrentDate). Other days' loads are
 * ignored.
 */
class PivotDailyRecordObserver(
    private val pivotDailyRecordID: String,
    private val fragment: PlanFragment,
    private val isGoingInsideContext: Boolean,
    private val shouldSetToUserBackground: Boolean,
    private val isCurrentDate: Boolean
) : Observer<DailyRecord?> {

    override fun onChanged(value: DailyRecord?) {
        val dailyRecord = value ?: return
        if (dailyRecord.dailyRecordID != pivotDailyRecordID) return

        val viewModel = fragment.getPlanViewModel()
        viewModel.dailyRecordLiveData.removeObserver(this)

        if (shouldSetToUserBackground) {
            viewModel.setCurrentDailyRecordId(dailyRecord.dailyRecordID)
        }

        val binding = fragment.binding ?: return
        if (isGoingInsideContext) {
            viewModel.selectDailyRecord(dailyRecord)
            fragment.bindByDisplayMode(dailyRecord)
            return
        }

        val position = viewModel.planDataLiveData.value
            ?.getDailyRecordPlanData()
            ?.indexOfFirst { it.dailyRecord.dailyRecordID == pivotDailyRecordID }
            ?: -1
        if (position == -1) {
            viewModel.selectDailyRecord(dailyRecord)
            return
        }
        PlanFragment.navigateToRecord(fragment, binding.daysPager, position, dailyRecord, !isCurrentDate)
    }
}
