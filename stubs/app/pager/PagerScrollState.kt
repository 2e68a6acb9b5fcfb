// Compose foundation's PagerState as the decompiled scroll lambda of a pager reaches into it
// (package app.pager): the pending-scroll bookkeeping (app.scroll.PendingScrollState) over a real
// PagerState, and whether a scroll was attempted.
package app.pager

import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.scroll.PendingScrollState

/**
 * One measure pass of the pager: its layout info. A measured pass can't be shifted by a delta from
 * outside the library, so [applyScrollDelta] answers null and the caller remeasures.
 */
class PagerMeasureResult(val layoutInfo: PagerLayoutInfo) {
    @Suppress("UNUSED_PARAMETER")
    fun applyScrollDelta(delta: Int, updateAnimations: Boolean): PagerMeasureResult? = null
}

class PagerScrollState(val state: PagerState) : PendingScrollState<PagerMeasureResult>(state) {

    /** Set once a drag reached the pager. */
    var scrollAttempted: Boolean = false

    override val layoutResultState: State<PagerMeasureResult> = derivedStateOf { PagerMeasureResult(state.layoutInfo) }

    override fun layoutInfo(): PagerMeasureResult = PagerMeasureResult(state.layoutInfo)
}
