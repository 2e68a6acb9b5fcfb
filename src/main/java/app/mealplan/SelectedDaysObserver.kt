package app.mealplan

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment
import java.util.Date

/**
 * Observes what the plan builder's range page loads for a picked day (ViewAction 20, with
 * FetchRecordsLiveDataSuspend); [kind] picks the observer. Only the kind a caller builds is written:
 * 1: once the day's records are in, the page's date card follows the builder's selected dates
 *    (updateCardVisibility). [selectedDays] and [date] are what the page picked, kept for it.
 */
class SelectedDaysObserver(
    private val fragment: MealPlanBuilderSelectedRangeDaysFragment,
    @Suppress("unused") private val selectedDays: List<*>,
    @Suppress("unused") private val date: Date,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> if (fragment.binding != null) fragment.updateCardVisibility(fragment.viewModel.selectedDates.value)
            else -> throw IllegalArgumentException("SelectedDaysObserver kind $kind")
        }
    }
}
