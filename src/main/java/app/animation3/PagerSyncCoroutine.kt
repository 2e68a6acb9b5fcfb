/*
 * Keeps the streaks calendar in step with its pager by collecting a snapshotFlow built from
 * PagerSnapshotFlow into a PagerPageChangeCollector that shares the same state objects.
 * snapshotFlow emits the current value first and then only values that differ, and this call
 * suspends for as long as collection runs.
 */
package app.animation3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.pager.PagerSnapshotFlow
import plan.ui.models.DateSelectedEvent
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import java.time.LocalDate

suspend fun PagerSyncCoroutine(
    pagerState: PagerState,
    days: List<LocalDate>,
    composeParams: ComposeParams,
    planState: State<DateSelectedEvent>,
    lastPage: MutableIntState,
    swipeMethod: MutableState<String>,
) {
    snapshotFlow(
        PagerSnapshotFlow(pagerState, 2)
    ).collect(
        PagerPageChangeCollector(
            days, composeParams, pagerState,
            planState, lastPage, swipeMethod
        )
    )
}
