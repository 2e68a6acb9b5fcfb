/*
 * Records a "calendarViewTap" analytics event with an empty bundle, using the analytics instance
 * held by the planner view model.
 */
package app.planner2

import android.os.Bundle
import app.logging.LogHelpers

class CalendarTapLogCoroutine(
  private val viewModel: PlannerViewModel
) {
  fun execute() {
    val firebaseAnalytics = viewModel.analyticsHolder.analytics
    val bundle = Bundle()
    // The same bundle goes to the helper and then to logEvent on the object the helper returns.
    LogHelpers.logAndGetAnalytics(
      "---------- calendarViewTap ",
      bundle,
      "==============",
      "logEvent",
      firebaseAnalytics
    ).logEvent(bundle, "calendarViewTap")
  }
}
