// The pending-scroll bookkeeping Compose foundation's LazyListState and PagerState keep internally
// (package app.scroll), as the decompiled scroll lambdas of a lazy list and a pager reach into it:
// the scroll not yet applied, the measure results and the placement invalidator. The library keeps
// them internal or privately set, so this class keeps them itself over a real scrollable state and
// hands the scroll on through its public dispatchRawDelta.
package app.scroll

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Remeasurement

abstract class PendingScrollState<R : Any>(private val scrollable: ScrollableState) {

    /** The scroll (in the layout's offset direction) not yet applied to the layout. */
    var scrollToBeConsumed: Float = 0f

    /** Whether the result being applied comes from a lookahead pass (never here). */
    val isLookingAhead: Boolean = false

    /** The lookahead pass's result, when there is one. */
    var approachLayoutResult: R? = null

    /** The latest measure result of the layout. */
    abstract val layoutResultState: State<R>

    /** Read by the layout's placement; written to place the items again. */
    val placementInvalidator: MutableState<Unit> = ScopeInvalidator.create()

    /** The last result applied and the scroll last reported (what the layout's observers read). */
    var lastResult: R? = null
        private set
    var lastScrolled: Float = 0f
        private set

    fun canScrollForward(): Boolean = scrollable.canScrollForward

    fun canScrollBackward(): Boolean = scrollable.canScrollBackward

    @Suppress("UNUSED_PARAMETER")
    fun applyMeasureResult(result: R, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) {
        lastResult = result
    }

    fun notifyScrolled(delta: Float, result: R) {
        lastScrolled = delta
        lastResult = result
    }

    /** The layout's current measure result. */
    abstract fun layoutInfo(): R

    /**
     * A remeasure applies the pending scroll through the layout's public scroll entry: what the
     * layout takes leaves [scrollToBeConsumed], the rest stays pending.
     */
    val remeasurement: Remeasurement? = object : Remeasurement {
        override fun forceRemeasure() {
            val consumed = scrollable.dispatchRawDelta(-scrollToBeConsumed)
            scrollToBeConsumed += consumed
        }
    }
}
