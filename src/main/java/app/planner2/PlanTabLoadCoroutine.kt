/*
 * Collects plannerViewModel.planStateFlow with PlanEventHandler(fragment, 12), suspending while
 * collection lasts.
 */
package app.planner2

class PlanTabLoadCoroutine(private val fragment: PlanFragment2)  {

    suspend operator  fun invoke() {
        val dcFlow = fragment.plannerViewModel.planStateFlow

        dcFlow.collect(PlanEventHandler(fragment, 12))
    }
}
