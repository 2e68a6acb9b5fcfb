package app.planner2

class PlanTabLoadCoroutine(private val fragment: PlanFragment2)  {

    suspend operator  fun invoke() {
        val dcFlow = fragment.mealRecordViewModel.planStateFlow

        // collect suspends until the flow completes or this coroutine is cancelled.
        dcFlow.collect(PlanFlowCollector(fragment, 12))
    }
}
