// Compose foundation's LazyListState as the decompiled scroll lambda of a lazy list reaches into it
// (package app.lazylist): the pending-scroll bookkeeping (app.scroll.PendingScrollState) over a
// real LazyListState.
package app.lazylist

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.scroll.PendingScrollState

/**
 * One measure pass of the list: its layout info. A measured pass can't be shifted by a delta from
 * outside the library, so [applyScrollDelta] answers null and the caller remeasures.
 */
class LazyListMeasureResult(val layoutInfo: LazyListLayoutInfo) {
    @Suppress("UNUSED_PARAMETER")
    fun applyScrollDelta(delta: Int, updateAnimations: Boolean): LazyListMeasureResult? = null
}

class LazyListScrollState(val state: LazyListState) : PendingScrollState<LazyListMeasureResult>(state) {

    override val layoutResultState: State<LazyListMeasureResult> = derivedStateOf { LazyListMeasureResult(state.layoutInfo) }

    override fun layoutInfo(): LazyListMeasureResult = LazyListMeasureResult(state.layoutInfo)
}
