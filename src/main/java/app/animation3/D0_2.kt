package app.animation3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import plan.ui.models.DateSelectedEvent

/**
 * The month calendar's pager effect as jb.MonthCalendar starts it (a suspend lambda in compiled form,
 * keyed on the pager and the selection): [PagerSyncCoroutine], which follows the pager's pages into
 * the planner's date range.
 */
class D0_2(
    private val pagerState: PagerState,
    private val months: List<LocalDate>,
    private val composeParams: ComposeParams,
    private val selectionState: State<*>,
    private val pageState: MutableIntState,
    private val scrollSource: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            PagerSyncCoroutine(
                pagerState, months, composeParams, selectionState as State<DateSelectedEvent>, pageState,
                scrollSource as MutableState<String>
            )
        }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
