/*
 * Watches the lazy list state through a snapshot flow and hands each changed value to a
 * ResultCollector bound to the view model.
 */
package app.meals.ui

import androidx.compose.runtime.snapshotFlow
import app.coach.CoachViewModel
import app.actions2.LazyListStateProbe
import androidx.compose.foundation.lazy.LazyListState as ResultSubmitter
import app.ui.callbacks5.ResultCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class CoachStateCollector(
    private val state: ResultSubmitter,
    private val viewModel: CoachViewModel,
) {

  suspend fun CoroutineScope.collectCoachState() {
    // Repeated values are skipped, and the collection suspends until the calling coroutine is
    // cancelled.
    snapshotFlow(LazyListStateProbe(state, 7))
        .distinctUntilChanged()
        .collect(ResultCollector(viewModel, 1))
  }
}
