/*
 * Handles values observed by the meal plan builder screen, with kind choosing the branch. Kind 0
 * hides loading, clears the busy flag and pushes the daily record into the view model. Any other
 * kind passes a non-null record to selection and clears the pending range.
 */
package app.diary

import zl.k
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import app.ui.actions2.ViewUtils

class DailyRecordObserver(
    private val fragment: MealPlanBuilderFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(dailyRecord: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null DailyRecord, because this cast throws on null.
                val daily = dailyRecord as DailyRecord
                ViewUtils.showLoading(fragment, false)
                fragment.viewModel.busyFlag.value = false
                fragment.viewModel.updateDailyRecord(daily, true)
                fragment.viewModel.selectedRecord.k(daily)
                fragment.viewModel.updateDailyRecord(daily, true)
            }
            else -> {
                (dailyRecord as DailyRecord?)?.let {
                    fragment.viewModel.onDailyRecordSelected(it)
                    fragment.viewModel.pendingRange.k(null)
                }
            }
        }
    }
}
