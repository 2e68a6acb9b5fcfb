// More names the minifier left for Compose foundation's PagerState (package u0): its scroll position d,
// through which the minified code reads currentPageOffsetFraction (d.i), and v, the page the pager is
// moving to (targetPage), read as a state.
package u0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf

/** PagerState's scroll position, as the minified code reaches its offset fraction (d.i). */
class PagerScrollPositionNames(private val pagerState: PagerState) {
    /** currentPageOffsetFraction, read now (the read is observed like the pager's own state). */
    val i: MutableFloatState get() = mutableFloatStateOf(pagerState.currentPageOffsetFraction)
}

/** PagerState's scroll position */
val PagerState.d: PagerScrollPositionNames get() = PagerScrollPositionNames(this)

/** PagerState.targetPage, read as a state */
val PagerState.v: State<Int>
    get() = object : State<Int> {
        override val value: Int get() = targetPage
    }
