/*
 * Collects the builder fragment's day-record flow only while its view lifecycle is at least
 * resumed, skips repeated and rapidly changing values, and passes each remaining day to a new
 * DailyRecordFlowHandler. The call suspends until collection ends or is cancelled.
 */
package app.diary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class MealPlanFlowCollector(
    private val fragment: MealPlanBuilderFragment
) {
    @OptIn(FlowPreview::class)
    suspend fun run() {
        fragment.viewModel.recordFlow
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .distinctUntilChanged()
            .debounce(150L)
            .collectLatest { day ->
                DailyRecordFlowHandler(fragment).invoke(day)
            }
    }
}
