/*
 * Waits one second, marks the planner view model ready, then waits 300 more milliseconds and
 * clears its blocked flag.
 */
package app.planner2

import kotlinx.coroutines.delay

suspend fun resetPlannerFlags(fragment: PlanFragment2) {
    delay(1000) // tiempo en milisegundos
    fragment.getPlannerViewModel().isReady = true
    delay(300)
    fragment.getPlannerViewModel().isBlocked = false
}
