/*
 * Collects the selected record holder, passing each value through DailyRecordFilter to
 * PlanStateHandler.
 */
package app.planner2

class PlanStateObserveCoroutine(
  private val fragment: PlanFragment2
) {
  suspend fun execute() {
    fragment.plannerViewModel.selectedRecordHolder.collect(DailyRecordFilter(PlanStateHandler(fragment, 0), fragment, 0))
  }
}
