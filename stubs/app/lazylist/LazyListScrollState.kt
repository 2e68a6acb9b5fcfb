// Compose foundation's LazyListState as the decompiled scroll lambda of a lazy list reaches into it
// (package app.lazylist): the pending scroll (scrollToBeConsumed), the measure results and the
// invalidators are internal or privately set in the library, so this class keeps that bookkeeping
// itself over a real LazyListState and hands the scroll on through its public dispatchRawDelta.
package app.lazylist

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.layout.Remeasurement
import app.scroll.ScopeInvalidator

/**
 * One measure pass of the list: its layout info. A measured pass can't be shifted by a delta from
 * outside the library, so [applyScrollDelta] answers null and the caller remeasures.
 */
class LazyListMeasureResult(val layoutInfo: LazyListLayoutInfo) {
    @Suppress("UNUSED_PARAMETER")
    fun applyScrollDelta(delta: Int, updateAnimations: Boolean): LazyListMeasureResult? = null
}

class LazyListScrollState(val state: LazyListState) {

    /** The scroll (in the list's offset direction) not yet applied to the layout. */
    var scrollToBeConsumed: Float = 0f

    /** Whether the result being applied comes from a lookahead pass (never here). */
    val isLookingAhead: Boolean = false

    /** The lookahead pass's result, when there is one. */
    var approachLayoutResult: LazyListMeasureResult? = null

    /** The latest measure result of the list. */
    val layoutResultState: State<LazyListMeasureResult> = derivedStateOf { LazyListMeasureResult(state.layoutInfo) }

    /** Read by the list's placement; written to place the items again. */
    val placementInvalidator: MutableState<Unit> = ScopeInvalidator.create()

    /** The last result applied and the scroll last reported (what the list's observers read). */
    var lastResult: LazyListMeasureResult? = null
        private set
    var lastScrolled: Float = 0f
        private set

    fun canScrollForward(): Boolean = state.canScrollForward

    fun canScrollBackward(): Boolean = state.canScrollBackward

    @Suppress("UNUSED_PARAMETER")
    fun applyMeasureResult(result: LazyListMeasureResult, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) {
        lastResult = result
    }

    fun notifyScrolled(delta: Float, result: LazyListMeasureResult) {
        lastScrolled = delta
        lastResult = result
    }

    fun layoutInfo(): LazyListMeasureResult = LazyListMeasureResult(state.layoutInfo)

    /**
     * A remeasure applies the pending scroll through the list's public scroll entry: what the list
     * takes leaves [scrollToBeConsumed], the rest stays pending.
     */
    val remeasurement: Remeasurement? = object : Remeasurement {
        override fun forceRemeasure() {
            val consumed = state.dispatchRawDelta(-scrollToBeConsumed)
            scrollToBeConsumed += consumed
        }
    }
}
