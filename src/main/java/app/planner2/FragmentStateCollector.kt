package app.planner2

internal class FragmentStateCollector(private val fragment: PlanFragment2) {
    suspend fun collect() {
        // Suspends for as long as recordHolder emits, passing each value to PlanStateHandler.
        fragment.plannerViewModel.recordHolder.collect(PlanStateHandler(fragment, 9))
    }
}
