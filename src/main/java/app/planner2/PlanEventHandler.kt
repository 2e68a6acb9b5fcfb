package app.planner2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value of a plan flow to the plan page's observer of the same [kind] (PlanTabObserver):
 * PlanLifecycleCollector collects the intents the plan is asked to launch (kind 6).
 */
class PlanEventHandler(private val fragment: PlanFragment2, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        PlanTabObserver(fragment, kind).invoke(value)
    }
}
