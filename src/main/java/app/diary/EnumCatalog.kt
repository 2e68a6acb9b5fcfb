package app.diary

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

/**
 * The range screen's collectors of its view model's flows, by [kind]: 1 the picked days (the day cards follow
 * them), 2 the shown week (the cards follow the picked days of that week), 0 the loaded plan (read elsewhere;
 * nothing is done with it here).
 */
class EnumCatalog(
    private val fragment: MealPlanBuilderSelectedRangeDaysFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> @Suppress("UNCHECKED_CAST") fragment.updateCardVisibility(value as List<Date>)
            2 -> fragment.updateCardVisibility(fragment.viewModel.selectedDates.value)
            else -> Unit
        }
    }
}

/**
 * Hands each value on to [target], the day page's collector; [fragment] and [kind] name the flow it relays
 * (the relay adds no step of its own).
 */
class PlanDayRelayCollector(
    private val target: FlowCollector<Any?>,
    private val fragment: MealPlanBuilderDayFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = target.emit(value)
}
