/*
 * Emits the given Boolean, null included, into the view model's planStateFlow.
 */
package app.planner2

class PlanFlowEmitter(private val viewModel: PlannerViewModel, private val value: Boolean?) {
    suspend operator fun invoke() {
        viewModel.planStateFlow.emit(value)
    }
}
