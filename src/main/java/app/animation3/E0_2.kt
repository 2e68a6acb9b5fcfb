package app.animation3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The month calendar's scroll effect as jb.MonthCalendar starts it (a suspend lambda in compiled form,
 * keyed on the target page): [scrollToIndex], which scrolls the pager to a pending target page and
 * clears it.
 */
class E0_2(
    private val pagerState: PagerState,
    private val targetPageState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            scrollToIndex(pagerState, targetPageState as MutableState<Int?>)
        }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
