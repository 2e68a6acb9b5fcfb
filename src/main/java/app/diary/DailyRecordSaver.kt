package app.diary

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import dates.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Takes the records the builder's view model reports as changed (a day pasted, an item updated, a
 * day selected; flag 2 is the builder screen's uiFlow) into what the screen shows: a change of the
 * shown day replaces the shown record, in [scope], so the record's collectors (title, buttons)
 * see the new version. Changes of other days are already in the plan and are left to it.
 */
class DailyRecordSaver(
    private val scope: CoroutineScope,
    private val fragment: MealPlanBuilderFragment,
    private val flag: Int,
) : FlowCollector<DailyRecord?> {
    override suspend fun emit(value: DailyRecord?) {
        if (value == null) return
        val viewModel = fragment.viewModel
        val shown = viewModel.recordFlow.value ?: return
        if (DateUtils.fixedEndOfDay(shown.realRegistrationDate) == DateUtils.fixedEndOfDay(value.realRegistrationDate)) {
            scope.launch { viewModel.recordFlow.value = value }
        }
    }
}
