// The collector the minifier left as Al.r_2 for the widget pager's auto-advance (DelayedFlowCoroutine):
// each page the pager settled on for the flow's delay moves the pager on to the next of its [pageCount]
// pages, from the last back to the first.
package Al

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

class r_2(private val state: PagerState, private val pageCount: Int, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (pageCount <= 0) return
        val page = (value as? Number)?.toInt() ?: state.currentPage
        state.animateScrollToPage((page + 1) % pageCount)
    }
}
