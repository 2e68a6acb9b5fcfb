// Compose foundation's PagerState as the decompiled scroll lambda of a pager reaches into it
// (package app.pager): the pending scroll (scrollToBeConsumed), whether a scroll was attempted, the
// measure results and the invalidators are internal or privately set in the library, so this class
// keeps that bookkeeping itself over a real PagerState and hands the scroll on through its public
// dispatchRawDelta.
package app.pager

import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.layout.Remeasurement
import app.scroll.ScopeInvalidator

/**
 * One measure pass of the pager: its layout info. A measured pass can't be shifted by a delta from
 * outside the library, so [applyScrollDelta] answers null and the caller remeasures.
 */
class PagerMeasureResult(val layoutInfo: PagerLayoutInfo) {
    @Suppress("UNUSED_PARAMETER")
    fun applyScrollDelta(delta: Int, updateAnimations: Boolean): PagerMeasureResult? = null
}

class PagerScrollState(val state: PagerState) {

    /** The scroll (in the pager's offset direction) not yet applied to the layout. */
    var scrollToBeConsumed: Float = 0f

    /** Set once a drag reached the pager. */
    var scrollAttempted: Boolean = false

    /** Whether the result being applied comes from a lookahead pass (never here). */
    val isLookingAhead: Boolean = false

    /** The lookahead pass's result, when there is one. */
    var approachLayoutResult: PagerMeasureResult? = null

    /** The latest measure result of the pager. */
    val layoutResultState: State<PagerMeasureResult> = derivedStateOf { PagerMeasureResult(state.layoutInfo) }

    /** Read by the pager's placement; written to place the pages again. */
    val placementInvalidator: MutableState<Unit> = ScopeInvalidator.create()

    /** The last result applied and the scroll last reported (what the pager's observers read). */
    var lastResult: PagerMeasureResult? = null
        private set
    var lastScrolled: Float = 0f
        private set

    fun canScrollForward(): Boolean = state.canScrollForward

    fun canScrollBackward(): Boolean = state.canScrollBackward

    @Suppress("UNUSED_PARAMETER")
    fun applyMeasureResult(result: PagerMeasureResult, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) {
        lastResult = result
    }

    fun notifyScrolled(delta: Float, result: PagerMeasureResult) {
        lastScrolled = delta
        lastResult = result
    }

    fun layoutInfo(): PagerMeasureResult = PagerMeasureResult(state.layoutInfo)

    /**
     * A remeasure applies the pending scroll through the pager's public scroll entry: what the
     * pager takes leaves [scrollToBeConsumed], the rest stays pending.
     */
    val remeasurement: Remeasurement? = object : Remeasurement {
        override fun forceRemeasure() {
            val consumed = state.dispatchRawDelta(-scrollToBeConsumed)
            scrollToBeConsumed += consumed
        }
    }
}
